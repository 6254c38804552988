package com.jallevia.ripple.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layout that draws a touch ripple; TaskRunnable kind 24 redraws it. */
public class RippleView extends FrameLayout {
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
