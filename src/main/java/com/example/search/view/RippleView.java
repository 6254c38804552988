/*
 * Draws a translucent white circle that grows from the view's centre after each click, then clears
 * it and hands this view to a ResultCallback. A click starts a ValueAnimator in ripple(). Its
 * update listener stores the current radius in mRadius and invalidates, and onDraw paints the
 * circle only while mRadius is above zero.
 */
package com.example.search.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import callback.ResultCallback;

/** A view that draws a growing ripple from its centre when tapped and then tells its callback. */
public class RippleView extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private ResultCallback mCallback;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default, so without this the ripple would never be
        // painted.
        setWillNotDraw(false);
        mPaint.setColor(0x33FFFFFF);
        setOnClickListener(v -> ripple());
    }

    public void setOnCompleteListener(ResultCallback callback) {
        mCallback = callback;
    }

    private void ripple() {
        // The end radius is half the view's diagonal, so the circle reaches the corners; a 300 ×
        // 400 view grows it to 250 px.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) Math.hypot(getWidth(), getHeight()) / 2f);
        animator.setDuration(300L);
        animator.addUpdateListener(a -> {
            mRadius = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A zero radius hides the circle on the next draw, before the callback runs.
                mRadius = 0f;
                invalidate();
                if (mCallback != null) {
                    mCallback.onComplete(RippleView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRadius > 0f) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius, mPaint);
        }
    }
}
