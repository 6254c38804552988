package imageeffects;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Backgrounds made from a theme's image. */
public final class ThemeImageHelper {
    private ThemeImageHelper() {
    }

    /** Shows a soft copy of the bitmap (shrunk to 1/8 and stretched back, which blurs it) on the background view. */
    public static void applyBitmap(Bitmap bitmap, ImageView backgroundView) {
        if (bitmap == null || backgroundView == null) {
            return;
        }
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 8),
                Math.max(1, bitmap.getHeight() / 8), true);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundView.setImageBitmap(small);
    }
}
