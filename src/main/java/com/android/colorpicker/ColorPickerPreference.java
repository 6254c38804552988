package com.android.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A colour preference: e() shows the picker; the picked colour goes to the change listener and is kept under the key.
 * f: offer transparency; e: offer the "no colour" swatch; c(int): the colour shown as chosen.
 */
public class ColorPickerPreference extends Preference {
    static final int[] COLORS = {0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFFFFFFFF, 0xFF000000};
    public boolean f;
    public boolean e;
    int mValue;
    public AlertDialog mDialog;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public void c(int color) {
        mValue = color;
    }

    public void e() {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            addSwatch(row, color, size);
        }
        if (e) {
            addSwatch(row, 0, size);
        }
        if (f) {
            addSwatch(row, 0x80000000, size);
        }
        mDialog = new AlertDialog.Builder(context).setView(row).create();
        mDialog.show();
    }

    private void addSwatch(LinearLayout row, int color, int size) {
        View swatch = new View(getContext());
        swatch.setBackgroundColor(color);
        swatch.setOnClickListener(v -> {
            mDialog.dismiss();
            if (callChangeListener(color)) {
                mValue = color;
                getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", Context.MODE_PRIVATE)
                        .edit().putInt(getKey(), color).apply();
            }
        });
        row.addView(swatch, new LinearLayout.LayoutParams(size, size));
    }
}
