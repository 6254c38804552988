/*
 * Draws a filled circle whose opacity follows a level between states 0 and 1. animateTo records
 * where the fade starts, its target and its start time, marks it running and runs the updater
 * once. applyProgress sets the level and invalidates, and draw turns that level into paint alpha.
 * The timing fields are public, so code outside this class can read them.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import app.click.TaskRunnable;

/** A dot that fades between off (state 0) and on (state 1); TaskRunnable kind 23 draws each frame. */
public class AnimatedStateDrawable extends Drawable {
    public long startTime;
    /**
     * Fade length in milliseconds, on the same SystemClock.uptimeMillis clock as startTime.
     */
    public long duration = 200L;
    public int targetState;
    public boolean isRunning;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public final Runnable updater = new TaskRunnable(this, 23);
    private float mLevel;
    private int mFrom;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Starts fading towards state (0 or 1). */
    public void animateTo(int state) {
        // Rounding snaps a level caught mid-fade to the nearer state. For example, reversing at
        // level 0.6 restarts the fade from 1, not from 0.6.
        mFrom = Math.round(mLevel);
        targetState = state;
        startTime = SystemClock.uptimeMillis();
        isRunning = true;
        updater.run();
    }

    /** progress 0..1 of the way from the previous state to state. */
    public void applyProgress(float progress, int state) {
        // Linear blend from mFrom to state. For example, mFrom 0, state 1 and progress 0.25 give
        // level 0.25, which draw turns into alpha 63.
        mLevel = mFrom + (state - mFrom) * progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        mPaint.setColor(0xFF4CAF50);
        // Level 0 draws fully transparent and level 1 fully opaque.
        mPaint.setAlpha((int) (255 * mLevel));
        // The radius is half the shorter side, so the circle sits centred within the bounds.
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(),
                Math.min(getBounds().width(), getBounds().height()) / 2f, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Alpha varies with the level, and the area outside the circle stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
