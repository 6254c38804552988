/*
 * Schedules a long-press check on a view once the system long-press timeout has passed, and lets
 * other classes read or set whether the long press fired. postCheckForLongPress starts a press and
 * cancelLongPress stops it.
 */
package com.jallevia.launcher;

import android.view.View;
import android.view.ViewConfiguration;

/** Fires a view's long click once a press has lasted the long-press timeout. */
public class CheckLongPressHelper {
    private final View mView;
    private boolean mHasPerformedLongPress;
    /**
     * Created once and reused for later presses, so cancelLongPress removes the same instance that
     * was posted.
     */
    private PostedStepRunnable mPendingCheckForLongPress;

    public CheckLongPressHelper(View view) {
        mView = view;
    }

    public void postCheckForLongPress() {
        // Each new press starts as not yet performed.
        mHasPerformedLongPress = false;
        if (mPendingCheckForLongPress == null) {
            mPendingCheckForLongPress = new PostedStepRunnable(this, 3);
        }
        mView.postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout());
    }

    public void cancelLongPress() {
        mHasPerformedLongPress = false;
        if (mPendingCheckForLongPress != null) {
            mView.removeCallbacks(mPendingCheckForLongPress);
        }
    }

    public boolean hasPerformedLongPress() {
        return mHasPerformedLongPress;
    }

    public static View getTargetView(CheckLongPressHelper helper) {
        return helper.mView;
    }

    public static boolean longPressPerformed(CheckLongPressHelper helper) {
        return helper.mHasPerformedLongPress;
    }

    /**
     * Set from outside this class, so hasPerformedLongPress reports true until the next post or
     * cancel resets it.
     */
    public static void markLongPressPerformed(CheckLongPressHelper helper) {
        helper.mHasPerformedLongPress = true;
    }
}
