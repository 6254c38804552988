package com.jallevia.widget.flip;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.model.x.launcher.R;

/** The flip-clock widget; its settings choose 12 or 24 hours, kept in its preferences. */
public class FlipWidgetView extends FrameLayout {
    public FlipWidgetView(Context context) {
        super(context);
    }

    public void showSettings() {
        android.content.SharedPreferences prefs = getContext().getSharedPreferences("flip_widget", Context.MODE_PRIVATE);
        new AlertDialog.Builder(getContext()).setTitle(R.string.widget_settings_title)
                .setSingleChoiceItems(new CharSequence[] {"12h", "24h"}, prefs.getBoolean("24h", true) ? 1 : 0, (d, which) -> {
                    prefs.edit().putBoolean("24h", which == 1).apply();
                    d.dismiss();
                }).show();
    }
}
