package com.jallevia.launcher;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** The launcher's blurred wallpaper, which blurred widget backgrounds show through. */
public class BlurWallpaperProvider {
    /** Width of the blurred copy: scaling the wallpaper down to it and back up blurs it. */
    static final int BLUR_WIDTH = 48;
    private final Context mContext;
    private Bitmap mBlurred;

    public BlurWallpaperProvider(Context context) {
        mContext = context;
    }

    /** The blurred wallpaper, or null when the wallpaper can't be read (a live wallpaper, no permission). */
    public Bitmap getWallpaper() {
        if (mBlurred == null) {
            try {
                Drawable wallpaper = WallpaperManager.getInstance(mContext).getDrawable();
                if (wallpaper instanceof BitmapDrawable && ((BitmapDrawable) wallpaper).getBitmap() != null) {
                    Bitmap bitmap = ((BitmapDrawable) wallpaper).getBitmap();
                    int height = Math.max(1, bitmap.getHeight() * BLUR_WIDTH / Math.max(1, bitmap.getWidth()));
                    mBlurred = Bitmap.createScaledBitmap(bitmap, BLUR_WIDTH, height, true);
                }
            } catch (RuntimeException e) {
                mBlurred = null;
            }
        }
        return mBlurred;
    }

    /** The wallpaper changed: the next getWallpaper blurs it again. */
    public void invalidate() {
        mBlurred = null;
    }
}
