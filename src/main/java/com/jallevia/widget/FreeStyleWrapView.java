package com.jallevia.widget;

import android.content.Context;
import android.widget.FrameLayout;

import r6.FreeStyleBase;

/** Holds a free-style widget and its style. */
public class FreeStyleWrapView extends FrameLayout {
    public FreeStyleBase freeStyle = new FreeStyleBase();

    public FreeStyleWrapView(Context context) {
        super(context);
    }

    public FreeStyleBase getFreeStyle() {
        return freeStyle;
    }
}
