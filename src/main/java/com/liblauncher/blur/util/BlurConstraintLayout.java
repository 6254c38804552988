package com.liblauncher.blur.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.blur.BlurBackgroundDrawable;

/** A ConstraintLayout drawn on a translucent blur background (level 50 until its listener changes it). */
public class BlurConstraintLayout extends ConstraintLayout {
    public BlurConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(new BlurBackgroundDrawable(0x66FFFFFF, 50));
    }
}
