/*
 * Two bitmap steps: scaling to a target longer side, and cutting the largest centred circle out of
 * a bitmap. Each step returns a bitmap and leaves its input bitmap unchanged.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/** Bitmap steps of the picture effects. */
public final class PictureBitmaps {
    private PictureBitmaps() {
    }

    /** Scales the bitmap so its longer side is size pixels, keeping the aspect ratio. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A zero-sized bitmap or a non-positive target returns the input as it is, so the scale
        // below never divides by zero.
        if (longer <= 0 || size <= 0) {
            return bitmap;
        }
        // Example: 400x200 with size 100 gives a scale of 0.25.
        float scale = size / (float) longer;
        // The minimum of 1 keeps a thin side from rounding to 0. For example, 1000x1 scaled to 100
        // gives round(0.1) = 0 for the height, which becomes 1.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** The largest centred disc of the bitmap, transparent outside. */
    public static Bitmap toDiscBitmap(Bitmap bitmap) {
        // The circle's diameter is the shorter side, so a 300x200 bitmap gives a 200x200 output.
        int d = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix m = new android.graphics.Matrix();
        // Shifts the shader so the centred square is the part drawn. For 300x200 the shift is -50
        // horizontally and 0 vertically, so source columns 50 to 250 fill the output.
        m.setTranslate(-(bitmap.getWidth() - d) / 2f, -(bitmap.getHeight() - d) / 2f);
        shader.setLocalMatrix(m);
        paint.setShader(shader);
        // Pixels outside the circle are never painted and keep the new bitmap's initial
        // transparent value.
        canvas.drawCircle(d / 2f, d / 2f, d / 2f, paint);
        return out;
    }
}
