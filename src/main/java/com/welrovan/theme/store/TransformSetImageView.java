/*
 * Shows an image fitted to the view's height and panned sideways by progress, with pinches and
 * flings handed to listener objects. fit sets the scale and the leftmost offset when the bitmap or
 * the view size changes. setProgress then rewrites only the horizontal translation of
 * transformMatrix and applies it.
 */
package com.welrovan.theme.store;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.callback.ReadyListener;
import app.themelist.ImageFlingListener;
import app.themelist.ImageScaleListener;
import app.themelist.ImageScaleProperty;

/**
 * Wallpaper preview wider than the view: the image fills the height and pans horizontally. progress 0 shows the
 * left edge, 1 the right edge (translateX = minTranslateX * progress); flings animate progress, drags pan, pinches
 * zoom.
 */
public class TransformSetImageView extends ImageView {
    public static final Property PROGRESS = new ImageScaleProperty(Float.class, "progress");

    public final Matrix transformMatrix = new Matrix();
    public float progress;
    /**
     * Lowest pan offset, set by fit; 0 when the scaled image is no wider than the view.
     */
    public float minTranslateX;
    public Animator animator;
    /** Told when an image arrives (the screen it belongs to waits for it). */
    public ReadyListener readyListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public TransformSetImageView(Context context) {
        this(context, null);
    }

    public TransformSetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the MATRIX scale type makes the view draw through the matrix that setProgress sets.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new ImageFlingListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Clearing the image sends no ready event.
        if (drawable != null && readyListener != null) {
            readyListener.onReady();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        // Waits until there is an image and the view has a non-zero size.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = getHeight() / (float) getDrawable().getIntrinsicHeight();
        // Example: a 1080x1920 view and a 2160x1920 image give scale 1 and minTranslateX -1080; a
        // 900-wide image gives 0.
        minTranslateX = Math.min(0f, getWidth() - getDrawable().getIntrinsicWidth() * scale);
        // setScale resets the matrix, so the pan for the current progress is applied again below.
        transformMatrix.setScale(scale, scale);
        setProgress(progress);
    }

    public void setProgress(Float value) {
        progress = value;
        float[] values = new float[9];
        transformMatrix.getValues(values);
        // Moves by the gap between the target offset and the current one. With minTranslateX -1080
        // and progress 0.5, translateX becomes -540.
        transformMatrix.postTranslate(minTranslateX * progress - values[Matrix.MTRANS_X], 0f);
        setImageMatrix(transformMatrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Claiming every event, ACTION_DOWN included, keeps each whole gesture coming to both
        // detectors.
        return true;
    }
}
