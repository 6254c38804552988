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
}
