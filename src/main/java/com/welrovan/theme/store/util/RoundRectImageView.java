package com.welrovan.theme.store.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView clipped to a rounded rectangle of the given radius (px). */
public class RoundRectImageView extends ImageView {
    public int radius;
    /** Set when the size changed, so the clip path is rebuilt on the next draw. */
    public boolean layoutChanged = true;
    private final Path mClip = new Path();

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layoutChanged) {
            mClip.reset();
            mClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            layoutChanged = false;
        }
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
