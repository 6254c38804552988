package com.jallevia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jallevia.launcher.LauncherKKWidgetHostView;

import r6.FreeStyleBase;

/** Holds a free-style widget (8091, or inside a compose widget) and its style. */
public class FreeStyleWrapView extends LauncherKKWidgetHostView {
    public FreeStyleBase freeStyle = new FreeStyleBase();
    /** The slots view of the widget (8091), or null before LauncherKKWidgetHost adds one. */
    public freestyle.FreeStyleState freeStyleState;

    public FreeStyleWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeStyleBase getFreeStyle() {
        return freeStyle;
    }
}
