/*
 * Rocks one child between its current pose and a target offset. The constructor records the
 * child's translation and scale as the start. animate loops a 0-to-1 value forwards and back every
 * 350 ms. cancel stops the loop and returns the child to its rest pose.
 */
package com.jallevia.launcher;

import android.animation.ValueAnimator;
import android.view.View;

/** Rocks an icon towards the cell it would move to while an item is dragged over the page. */
public class CellLayout$ReorderHintAnimation {
    public final CellLayout outer;
    public final View child;
    public float initDeltaX;
    public float initDeltaY;
    public float initScale;
    final float finalDeltaX;
    final float finalDeltaY;
    private ValueAnimator mAnimator;

    public CellLayout$ReorderHintAnimation(CellLayout layout, View child, float deltaX, float deltaY) {
        outer = layout;
        this.child = child;
        finalDeltaX = deltaX;
        finalDeltaY = deltaY;
        initDeltaX = child.getTranslationX();
        initDeltaY = child.getTranslationY();
        initScale = child.getScaleX();
    }

    void animate() {
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setDuration(350);
        mAnimator.addUpdateListener(a -> {
            float r = (Float) a.getAnimatedValue();
            // Linear interpolation: with an initial value of 0 and a final value of 20, r = 0.5
            // gives a translation of 10.
            child.setTranslationX(initDeltaX + r * (finalDeltaX - initDeltaX));
            child.setTranslationY(initDeltaY + r * (finalDeltaY - initDeltaY));
            // Shrinks the child slightly at the far end: from a starting scale of 1 it reaches
            // 0.97 when r = 1.
            float scale = initScale - r * 0.03f;
            child.setScaleX(scale);
            child.setScaleY(scale);
        });
        mAnimator.addListener(new SingleTargetAnimatorListener(this, 2));
        mAnimator.start();
    }

    /** Stops rocking; the icon is back at rest. */
    void cancel() {
        // cancel may be called before animate, when there is no animator yet.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Resets to zero translation and scale 1, not to the start values recorded in the
        // constructor.
        child.setTranslationX(0);
        child.setTranslationY(0);
        child.setScaleX(1f);
        child.setScaleY(1f);
    }
}
