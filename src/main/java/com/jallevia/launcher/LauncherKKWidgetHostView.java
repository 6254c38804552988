package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view of a built-in (in-launcher) widget placed on a CellLayout. */
public class LauncherKKWidgetHostView extends FrameLayout {
    public LauncherKKWidgetHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
