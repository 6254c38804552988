/*
 * Draws three translucent white rings that grow from the view's centre and fade as they spread,
 * driven by a 3 s animator that repeats without end. Attaching to a window posts an action that
 * calls init and then showWaveAnimation, and detaching cancels the animator. Until init creates
 * the paint, onDraw draws nothing.
 */
package com.jallevia.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The first-launch loading screen's background: rings that spread from the centre, over and over. */
public class LauncherLoadingRippleBackground extends View {
    private static final int RIPPLE_COUNT = 3;
    private static final long WAVE_DURATION = 3000L;
    private Paint mPaint;
    private ValueAnimator mWaveAnimator;
    private float mWaveProgress;

    public LauncherLoadingRippleBackground(Context context) {
        this(context, null);
    }

    public LauncherLoadingRippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted rather than called directly, so the paint and animator are set up after
        // attachment has finished.
        post(new LauncherActionRunnable(this, 0));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling ends the endless repeat, so the listener stops invalidating a detached view.
        if (mWaveAnimator != null) {
            mWaveAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFFFFFFF);
    }

    /** Starts the rings spreading; a wave already running goes on. */
    public void showWaveAnimation() {
        if (mWaveAnimator != null && mWaveAnimator.isRunning()) {
            return;
        }
        mWaveAnimator = ValueAnimator.ofFloat(0f, 1f);
        mWaveAnimator.setDuration(WAVE_DURATION);
        mWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mWaveAnimator.addUpdateListener(a -> {
            mWaveProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        mWaveAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaint == null) {
            return;
        }
        float maxRadius = Math.max(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Each ring is offset by a third of a cycle: at progress 0.5 the rings sit at 0.5,
            // 0.833 and 0.167 of the radius.
            float progress = (mWaveProgress + (float) i / RIPPLE_COUNT) % 1f;
            // Alpha falls linearly from 96 at the centre to 0 at the edge, so at progress 0.25 it
            // is 72.
            mPaint.setAlpha((int) (96 * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, mPaint);
        }
    }
}
