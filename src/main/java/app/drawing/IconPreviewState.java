/*
 * Holds the drawing state for an icon preview as public fields with no behaviour of their own:
 * opacity, scale, flags, two paints, a transform matrix, several rectangles and the icon bitmap.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class IconPreviewState {

    public float alpha;
    public float scale;
    public boolean enabled;

    public boolean dirty;

    public Paint paint;
    public Paint borderPaint;

    public Matrix matrix;

    public RectF iconBounds;
    public Rect clipRect;

    public RectF highlightRect;
    public RectF startRect;
    public RectF middleRect;
    public RectF endRect;

    public RectF shadowRect;

    public Bitmap icon;

    /**
     * These two bitmaps are static, so every instance shares them.
     */
    public static Bitmap placeholderBitmap;
    public static Bitmap blankBitmap;
}
