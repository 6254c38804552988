/*
 * A view that strokes an amber circle centred in its bounds, 3 dp wide, sized to fit the shorter
 * side.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A ring drawn around an icon to point it out. */
public class SearchRingView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SearchRingView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFFFC107);
        mPaint.setStrokeWidth(Utilities.pxFromDp(3, context.getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so subtracting its full width leaves a margin. For a
        // 100×80 view with a 6 px stroke, r = 40 − 6 = 34 and the outer edge reaches 37.
        float r = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mPaint);
    }
}
