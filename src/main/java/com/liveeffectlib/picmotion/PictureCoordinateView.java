package com.liveeffectlib.picmotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;

/** Shows the PicMotion photo and the motion points set on it. */
public class PictureCoordinateView extends View {
    /** Told when the points are cleared. */
    public interface PointsListener {
        void onPointsCleared();
    }

    public final ArrayList<PointF> points = new ArrayList<>();
    public PointF selectedPoint;
    public PointsListener listener;
    public Bitmap bitmap;

    public PictureCoordinateView(Context context) {
        super(context);
    }

    /** Lays the view out again for a new bitmap. */
    public void updateBitmap() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
