package com.liveeffectlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.click.ClickHandler;

/** A colour swatch; a tap opens the advanced colour picker of its dialogFragment. */
public class ColorPickerPalette extends View {
    public ColorPickerDialogFragment dialogFragment;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickHandler(this, 7));
    }

    /** Shows the colour chosen in the picker. */
    public void setColor(int color) {
        setBackgroundColor(color);
    }

    /** Shows colors with selected chosen; with none selected (-1) the first colour is shown. */
    public void drawPalette(int selected, int[] colors) {
        setColor(selected != -1 || colors.length == 0 ? selected : colors[0]);
    }
}
