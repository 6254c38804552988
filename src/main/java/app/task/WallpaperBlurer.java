package app.task;

import android.graphics.Bitmap;

/** Blurs a bitmap by scaling it down by the radius and back up with filtering. */
public class WallpaperBlurer {
    public Bitmap blur(Bitmap source, int radius) {
        int width = Math.max(1, source.getWidth() / radius);
        int height = Math.max(1, source.getHeight() / radius);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
