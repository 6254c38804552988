/*
 * Builds a horizontal row of round colour swatches, one for each entry of the colours passed, and
 * rings every swatch equal to the selected colour, then appends one custom cell. drawPalette
 * clears the row first, so calling it again redraws the palette with a new selection. A swatch tap
 * goes to holder.onColorSelected with that swatch's colour. The custom cell's tap goes to a
 * ClickHandler given this view.
 */
package com.android.colorpicker.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import app.colorpicker.ColorPickerHolder;
import com.model.x.launcher.R;
import launcher.clicks.ClickHandler;

/**
 * The swatch row of a ColorPickerHolder: one round swatch per colour (the selected one ringed) that picks it, and a
 * last "custom" cell that opens the advanced colour picker.
 */
public class ColorPickerPalette extends LinearLayout {
    /**
     * Read only when a swatch is tapped, so it may be set after drawPalette, but it must be
     * non-null before any tap.
     */
    public ColorPickerHolder holder;

    public ColorPickerPalette(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void drawPalette(int selectedColor, int[] colors) {
        removeAllViews();
        // 40 dp in pixels: at density 2.0 each cell is 80 px square and the selection ring is 80 /
        // 10 = 8 px wide.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int color : colors) {
            View swatch = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(color);
            if (color == selectedColor) {
                shape.setStroke(size / 10, 0xFF808080);
            }
            swatch.setBackground(shape);
            swatch.setOnClickListener(v -> holder.onColorSelected(color));
            addView(swatch, new LayoutParams(size, size));
        }
        View custom = new View(getContext());
        custom.setId(R.id.color_palette_custom);
        custom.setBackgroundResource(R.drawable.colorpicker_custom_swatch);
        custom.setOnClickListener(new ClickHandler(this, 14));
        addView(custom, new LayoutParams(size, size));
    }
}
