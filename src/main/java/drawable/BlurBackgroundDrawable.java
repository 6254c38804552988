/*
 * Draws two layers. First comes the provider's wallpaper bitmap, stretched over the bounds and
 * clipped to a rounded rectangle. Over it goes a translucent white rounded rectangle of the same
 * radius. The veil's colour is fixed once in the constructor from the level. Alpha and
 * colour-filter changes reach only the wallpaper paint.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import com.jallevia.launcher.BlurWallpaperProvider;

/**
 * A widget's rounded background showing the blurred wallpaper, with a white veil over it; level picks the
 * veil's strength (1 light … 3 strong). Without a readable wallpaper only the veil shows.
 */
public class BlurBackgroundDrawable extends Drawable {
    private final BlurWallpaperProvider mProvider;
    private final float mRadius;
    public final int blurLevel;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mVeil = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BlurBackgroundDrawable(BlurWallpaperProvider provider, int radius, int level) {
        mProvider = provider;
        mRadius = radius;
        blurLevel = level;
        // The level is clamped to 1..3 and gives an alpha of 0x20 per step; for example, level 2
        // gives 0x40FFFFFF, and level 0 or 7 act as 1 or 3.
        mVeil.setColor(((0x20 * Math.max(1, Math.min(level, 3))) << 24) | 0xFFFFFF);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        // With no provider or no bitmap, the clipped block is skipped and only the veil is drawn.
        Bitmap wallpaper = mProvider == null ? null : mProvider.getWallpaper(this);
        if (wallpaper != null) {
            // Save and restore keep the rounded clip from cutting the veil or anything drawn after
            // this drawable.
            canvas.save();
            android.graphics.Path clip = new android.graphics.Path();
            clip.addRoundRect(bounds, mRadius, mRadius, android.graphics.Path.Direction.CW);
            canvas.clipPath(clip);
            canvas.drawBitmap(wallpaper, null, getBounds(), mPaint);
            canvas.restore();
        }
        // The veil is drawn last so it lies over the wallpaper.
        canvas.drawRoundRect(bounds, mRadius, mRadius, mVeil);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
