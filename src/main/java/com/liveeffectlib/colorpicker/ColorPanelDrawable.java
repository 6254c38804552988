package com.liveeffectlib.colorpicker;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/** The swatch of the chosen colour. */
public class ColorPanelDrawable extends ShapeDrawable {
    public int color;

    public ColorPanelDrawable() {
        super(new RectShape());
    }
}
