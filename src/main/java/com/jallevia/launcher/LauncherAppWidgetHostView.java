package com.jallevia.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The view of an app widget on the home screen. A press held for the long-press timeout picks the widget up
 * (a long click), even though the widget's own views take the touches.
 */
public class LauncherAppWidgetHostView extends AppWidgetHostView {
    private final Launcher38 mPendingCheck = new Launcher38(this, 15);
    private boolean mCheckPending;
    private boolean mHasPerformedLongPress;

    public LauncherAppWidgetHostView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mHasPerformedLongPress) {
            mHasPerformedLongPress = false;
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCheckPending = true;
                postDelayed(mPendingCheck, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelLongPress();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void cancelLongPress() {
        super.cancelLongPress();
        mCheckPending = false;
        removeCallbacks(mPendingCheck);
    }

    /** The long-press timeout passed: a press still held on an attached, focused widget becomes a long click. */
    public static void performPendingCheck(LauncherAppWidgetHostView view) {
        if (view.mCheckPending && view.getParent() != null && view.hasWindowFocus() && view.performLongClick()) {
            view.mHasPerformedLongPress = true;
        }
        view.mCheckPending = false;
    }
}
