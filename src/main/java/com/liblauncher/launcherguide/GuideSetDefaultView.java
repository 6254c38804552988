/*
 * Pulses the guide view by scaling it up to 1.1 and back down over 600 ms. Each time a pulse ends,
 * a GuideRepeat task is posted to run 400 ms later.
 */
package com.liblauncher.launcherguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.click.TaskRunnable;
import app.core.GuideRepeat;

/** The "set as default launcher" guide: a pulse played repeatCount more times (negative = for ever). */
public class GuideSetDefaultView extends FrameLayout {
    public int repeatCount = 3;
    public AnimatorSet animatorSet;

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animatorSet = new AnimatorSet();
        // Both axes animate together through the keyframes 1, 1.1 and 1, so the view grows by 10%
        // and returns to its normal size.
        animatorSet.playTogether(ObjectAnimator.ofFloat(this, SCALE_X, 1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 1.1f, 1f));
        animatorSet.setDuration(600);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Because it is posted on this view, the task runs on the UI thread 400 ms after
                // every pulse ends.
                postDelayed(new TaskRunnable(new GuideRepeat(GuideSetDefaultView.this), 29), 400);
            }
        });
    }
}
