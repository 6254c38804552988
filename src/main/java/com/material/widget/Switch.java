package com.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.click.TaskRunnable;

/** A switch whose thumb slides between off (0) and on (1); TaskRunnable kind 7 draws each frame. */
public class Switch extends View {
    public boolean checked;
    public float thumbPosition;
    public long animStartTime;
    public long animDuration = 200L;
    public float animStartPosition;
    public boolean animToChecked;
    public boolean isAnimating;
    public Interpolator interpolator = new DecelerateInterpolator();
    public final Runnable animationRunnable = new TaskRunnable(this, 7);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setChecked(!checked));
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        animToChecked = checked;
        animStartPosition = thumbPosition;
        animStartTime = SystemClock.uptimeMillis();
        isAnimating = true;
        animationRunnable.run();
    }

    public void stopAnimation() {
        isAnimating = false;
        removeCallbacks(animationRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        float radius = h / 2f;
        mPaint.setColor(checked ? 0xFF80CBC4 : 0xFFBDBDBD);
        canvas.drawRoundRect(0, 0, getWidth(), h, radius, radius, mPaint);
        mPaint.setColor(checked ? 0xFF009688 : 0xFFF5F5F5);
        canvas.drawCircle(radius + thumbPosition * (getWidth() - h), radius, radius, mPaint);
    }
}
