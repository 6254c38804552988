/*
 * Drives a TransformSetImageView from gestures. A quick horizontal fling animates its progress
 * value over 400 ms: left flings compute a target through MathUtils.interpolate, and right flings
 * lower progress toward 0. A horizontal scroll pans the view's transformMatrix between
 * minTranslateX and 0. Each new fling cancels the animator stored on the view and stores its own
 * there, so only one animation drives progress at a time.
 */
package app.themelist;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import app.launcher.MathUtils;
import com.welrovan.theme.store.TransformSetImageView;

public final class ImageFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final TransformSetImageView imageView;
    public final int velocityThreshold;
    /**
     * A fling counts only if the finger travels more than 40 px horizontally and |velocityX|
     * exceeds velocityThreshold (2000).
     */
    public final int flingThreshold = 40;

    public ImageFlingListener(TransformSetImageView transformSetImageView) {
        this.imageView = transformSetImageView;
        this.velocityThreshold = 2000;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getX() - e2.getX() > this.flingThreshold && Math.abs(velocityX) > this.velocityThreshold) {
            // strength scales with speed and caps at 1: |velocityX| 3000 gives 3000 / 2000 / 2 =
            // 0.75, and 4000 or more gives 1.
            float strength = Math.min(1.0f, (Math.abs(velocityX) / this.velocityThreshold) / 2.0f);
            float progress = this.imageView.progress;
            final float target = MathUtils.interpolate(1.0f, progress, strength, progress);
            final float[] values = {progress, target};
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.imageView, TransformSetImageView.PROGRESS, values);
            animator.setDuration(400L);
            animator.setInterpolator(new DecelerateInterpolator());
            Animator previous = this.imageView.animator;
            if (previous != null) {
                previous.cancel();
            }
            this.imageView.animator = animator;
            this.imageView.animator.addListener(new g4.AnimListener(this.imageView, 6));
            this.imageView.animator.start();
            return super.onFling(e1, e2, velocityX, velocityY);
        }
        if (e2.getX() - e1.getX() > this.flingThreshold && Math.abs(velocityX) > this.velocityThreshold) {
            float strength = Math.min(1.0f, (Math.abs(velocityX) / this.velocityThreshold) / 2.0f);
            float progress = this.imageView.progress;
            // Progress drops by strength times itself: progress 0.8 with strength 0.75 animates to
            // 0.8 - 0.6 = 0.2, and strength 1 animates to 0.
            final float[] values = {progress, progress - (progress * strength)};
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.imageView, TransformSetImageView.PROGRESS, values);
            animator.setDuration(400L);
            animator.setInterpolator(new DecelerateInterpolator());
            Animator previous = this.imageView.animator;
            if (previous != null) {
                previous.cancel();
            }
            this.imageView.animator = animator;
            this.imageView.animator.addListener(new g4.AnimListener(this.imageView, 6));
            this.imageView.animator.start();
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float[] values = new float[9];
        this.imageView.transformMatrix.getValues(values);
        Log.e("TransformSetImageView", "onScroll: tanslateX = " + values[2]);
        Log.e("TransformSetImageView", "onScroll: tanslateY = " + values[5]);
        // Index 2 of the matrix values is the X translation. distanceX is the previous position
        // minus the new one, so it is negated to follow the finger.
        float newTranslateX = values[2] + (-distanceX);
        // only move while the image still covers the view horizontally
        if (newTranslateX <= 0.0f && newTranslateX >= this.imageView.minTranslateX) {
            this.imageView.transformMatrix.postTranslate(-distanceX, 0.0f);
        }
        // A move that would leave the range is dropped rather than clamped, and distanceY is never
        // applied; the matrix is set again either way.
        this.imageView.setImageMatrix(this.imageView.transformMatrix);
        this.imageView.invalidate();
        return true;
    }
}
