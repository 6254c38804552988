package com.liveeffectlib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The live-effect preview; its renderer draws the breathing-light colours as an edge band. */
public class LiveEffectView extends View {
    private final Renderer renderer = new Renderer();
    private final Paint paint = new Paint();

    public LiveEffectView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
    }

    public Renderer renderer() {
        return renderer;
    }

    /** The effect being previewed (its renderer, which also holds the animation speed). */
    public Renderer getEffect() {
        return renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] colors = renderer.lightColors;
        if (colors == null || colors.length == 0) {
            return;
        }
        paint.setColor(colors[0]);
        canvas.drawRect(4f, 4f, getWidth() - 4f, getHeight() - 4f, paint);
    }

    /** Holds what the preview draws. */
    public class Renderer {
        public int[] lightColors;
        /** Animation speed set from the settings slider (above 10). */
        public int speed;

        public void setLightColors(int[] colors) {
            lightColors = colors;
            postInvalidate();
        }
    }
}
