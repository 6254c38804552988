package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The view of a built-in (in-launcher) widget placed on a CellLayout. A press held for the long-press timeout is a
 * long click, as on LauncherAppWidgetHostView, even though the widget's own views take the touches.
 */
public class LauncherKKWidgetHostView extends FrameLayout {
    private final LauncherAppWidgetHostView.HeldPress mHeldPress = new LauncherAppWidgetHostView.HeldPress(this);

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mHeldPress.onInterceptTouchEvent(ev);
    }

    @Override
    public void cancelLongPress() {
        super.cancelLongPress();
        mHeldPress.cancelLongPress();
    }
}
