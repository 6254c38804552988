package com.android.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.colorpicker.ColorPickerHolder;

/**
 * A colour preference: showPicker() shows the picker; the picked colour goes to the change listener and is kept under the key.
 * In a FragmentActivity the swatches sit in a ColorPickerHolder whose last cell opens the advanced picker.
 * offerTransparent: offer transparency; offerNoColor: offer the "no colour" swatch; setSelectedColor: the colour shown as chosen.
 */
public class ColorPickerPreference extends Preference {
    static final int[] COLORS = {0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFFFFFFFF, 0xFF000000};
    public boolean offerTransparent;
    public boolean offerNoColor;
    int mValue;
    public AlertDialog mDialog;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public void setSelectedColor(int color) {
        mValue = color;
    }

    public void showPicker() {
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            // The swatch dialog with its "custom" cell (the advanced picker); transparency only when offerTransparent.
            int[] colors = java.util.Arrays.copyOf(COLORS, COLORS.length + (offerNoColor ? 1 : 0) + (offerTransparent ? 1 : 0));
            if (offerNoColor) {
                colors[COLORS.length] = 0;
            }
            if (offerTransparent) {
                colors[colors.length - 1] = 0x80000000;
            }
            ColorPickerHolder holder = ColorPickerHolder.newInstance(colors, mValue, offerTransparent);
            holder.listener = this::pick;
            holder.showNow(((FragmentActivity) context).getSupportFragmentManager(), "color_picker");
            mDialog = (AlertDialog) holder.getDialog();
            return;
        }
        LinearLayout row = new LinearLayout(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            addSwatch(row, color, size);
        }
        if (offerNoColor) {
            addSwatch(row, 0, size);
        }
        if (offerTransparent) {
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
            pick(color);
        });
        row.addView(swatch, new LinearLayout.LayoutParams(size, size));
    }

    private void pick(int color) {
        if (callChangeListener(color)) {
            mValue = color;
            getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", Context.MODE_PRIVATE)
                    .edit().putInt(getKey(), color).apply();
        }
    }
}
