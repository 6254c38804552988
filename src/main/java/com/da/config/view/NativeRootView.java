package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.click.ClickHandler;

/** The frame of a native ad (ads never show here); a tap hides it. */
public class NativeRootView extends FrameLayout {
    public NativeRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickHandler(this, 11));
    }
}
