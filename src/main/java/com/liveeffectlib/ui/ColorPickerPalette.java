package com.liveeffectlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.liveeffectlib.colorpicker.ColorPickerView;

import app.click.ClickHandler;

/** A colour swatch; a tap opens the advanced colour picker of its dialogFragment, whose choice goes to listener. */
public class ColorPickerPalette extends ImageView {
    public ColorPickerDialogFragment dialogFragment;
    public ColorPickerView.OnColorChangedListener listener;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickHandler(this, 7));
    }

    /** Shows the colour chosen in the picker. */
    public void setColor(int color) {
        setBackgroundColor(color);
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    /** Shows colors with selected chosen; with none selected (-1) the first colour is shown. */
    public void drawPalette(int selected, int[] colors) {
        setColor(selected != -1 || colors.length == 0 ? selected : colors[0]);
    }
}
