package com.material.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** A round action button; its background is drawn in backgroundColor. */
public class FloatingActionButton extends ImageButton {
    public int backgroundColor = 0xFF2196F3;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshDrawable();
    }

    /** Redraws the round background in the current colour. */
    public void refreshDrawable() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(backgroundColor);
        setBackground(circle);
    }
}
