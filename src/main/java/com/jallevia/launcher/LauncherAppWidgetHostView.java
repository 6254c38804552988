package com.jallevia.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The view of an app widget on the home screen. A press held for the long-press timeout picks the widget up
 * (a long click), even though the widget's own views take the touches.
 */
public class LauncherAppWidgetHostView extends AppWidgetHostView {
    private final HeldPress mHeldPress = new HeldPress(this);

    public LauncherAppWidgetHostView(Context context) {
        super(context);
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

    /**
     * The long-press timeout passed: a press still held on an attached, focused widget becomes a long click (one
     * that the host view took itself, pressed, is its own long click).
     */
    public static void performPendingCheck(HeldPress press) {
        View view = press.mView;
        if (press.mCheckPending && !view.isPressed() && view.getParent() != null && view.hasWindowFocus() && view.performLongClick()) {
            press.mHasPerformedLongPress = true;
        }
        press.mCheckPending = false;
    }

    /** The held-press check of a widget's host view: this one's and a built-in widget's (LauncherKKWidgetHostView). */
    public static final class HeldPress {
        final View mView;
        private final LauncherActionRunnable mPendingCheck = new LauncherActionRunnable(this, 15);
        private boolean mCheckPending;
        private boolean mHasPerformedLongPress;

        public HeldPress(View view) {
            mView = view;
        }

        /** The host view's onInterceptTouchEvent: after a long click the rest of the press is the host's. */
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (mHasPerformedLongPress) {
                mHasPerformedLongPress = false;
                return true;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mCheckPending = true;
                    mView.postDelayed(mPendingCheck, ViewConfiguration.getLongPressTimeout());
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

        public void cancelLongPress() {
            mCheckPending = false;
            mView.removeCallbacks(mPendingCheck);
        }
    }
}
