package com.jallevia.launcher;

import android.animation.ValueAnimator;

/**
 * A 0..1 fade that can turn around midway (in, out, in again) from where it is. Its tag names what it fades and is
 * cleared once it has faded fully out.
 */
public class InterruptibleInOutAnimator {
    private final ValueAnimator mAnimator;
    private final long mDuration;
    private Object mTag;

    public InterruptibleInOutAnimator(long duration) {
        mDuration = duration;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.addListener(new SingleTargetAnimatorListener(this, 1));
    }

    private void animate(float to) {
        float from = (Float) mAnimator.getAnimatedValue();
        mAnimator.cancel();
        mAnimator.setFloatValues(from, to);
        mAnimator.setDuration((long) (mDuration * Math.abs(to - from)));
        mAnimator.start();
    }

    public void animateIn() {
        animate(1f);
    }

    public void animateOut() {
        animate(0f);
    }

    public ValueAnimator getAnimator() {
        return mAnimator;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }
}
