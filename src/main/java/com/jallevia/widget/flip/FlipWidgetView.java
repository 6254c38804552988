package com.jallevia.widget.flip;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextClock;

import androidx.fragment.app.FragmentActivity;

import com.jallevia.launcher.LauncherKKWidgetHostView;

/**
 * The flip-clock widget (8026 2x2, 8027 4x1, 8028 4x2 as type 0, 1, 2); its settings choose 12 or 24 hours,
 * kept in its preferences and chosen on its settings sheet.
 */
public class FlipWidgetView extends LauncherKKWidgetHostView {
    public final int widgetId;
    public final int type;
    public final TextClock clock;

    public FlipWidgetView(Context context, int widgetId, int type) {
        super(context, null);
        this.widgetId = widgetId;
        this.type = type;
        clock = new TextClock(context);
        clock.setGravity(Gravity.CENTER);
        clock.setTextSize(type == 1 ? 28 : 44);
        addView(clock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyFormat();
    }

    private android.content.SharedPreferences prefs() {
        return getContext().getSharedPreferences("flip_widget", Context.MODE_PRIVATE);
    }

    void applyFormat() {
        String format = prefs().getBoolean("24h", true) ? "HH:mm" : "hh:mm";
        clock.setFormat12Hour(format);
        clock.setFormat24Hour(format);
    }

    /** The settings sheet (FlipWidgetConfigBottomSheet); a save there re-formats this widget. */
    public void showSettings() {
        FlipWidgetConfigBottomSheet sheet = new FlipWidgetConfigBottomSheet();
        sheet.widget = this;
        sheet.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "flip_config");
    }
}
