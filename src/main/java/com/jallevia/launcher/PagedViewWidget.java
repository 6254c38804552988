/*
 * Tells a short press on a widget-list entry from a quick tap. ACTION_DOWN clears
 * mShortPressTriggered and schedules mCheckForShortPress after the tap timeout. ACTION_UP and
 * ACTION_CANCEL cancel that check, and a flag still set at ACTION_UP shows a toast. The static
 * sCount rises and falls with window attachment across all instances.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.model.x.launcher.R;

/**
 * An entry of the widgets list. A short press (held past the tap timeout) shows
 * the hint that widgets are added by touching and holding them.
 */
public class PagedViewWidget extends LinearLayout {
    /** PagedViewWidgets attached to a window. */
    public static int sCount;
    /**
     * Cleared on ACTION_DOWN and ACTION_CANCEL, and read and then cleared on ACTION_UP.
     */
    public boolean mShortPressTriggered;
    /**
     * A single instance is reused for every press, so removeCallbacks cancels exactly the pending
     * check.
     */
    private final LauncherActionRunnable mCheckForShortPress = new LauncherActionRunnable(this, 20);

    public PagedViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sCount++;
    }

    @Override
    protected void onDetachedFromWindow() {
        sCount--;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of super is ignored: the method returns true below, so this view consumes
        // every touch sequence it receives.
        super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mShortPressTriggered = false;
                // A finger lifted before the tap timeout removes this callback on ACTION_UP before
                // it can run, so no toast appears.
                postDelayed(mCheckForShortPress, ViewConfiguration.getTapTimeout());
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mCheckForShortPress);
                if (mShortPressTriggered) {
                    Toast.makeText(getContext(), R.string.long_press_widget_to_add, Toast.LENGTH_SHORT).show();
                    // Cleared after the toast, so a later ACTION_UP without a new press cannot
                    // show it again.
                    mShortPressTriggered = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mCheckForShortPress);
                mShortPressTriggered = false;
                break;
            default:
                break;
        }
        return true;
    }
}
