package com.jallevia.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper, one colour, for every test (robolectric.properties): Robolectric's own WallpaperManager
 * shadow can't load on SDK 35, and a class that failed to load once stays unloadable for the rest of the run.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    static int sColor = 0xFFF5F5F5;
    /** The picture last handed to setBitmap (the wallpaper an app set). */
    public static Bitmap sBitmap;

    @Implementation
    protected WallpaperColors getWallpaperColors(int which) {
        return new WallpaperColors(Color.valueOf(sColor), null, null, sColor == 0xFFF5F5F5 ? WallpaperColors.HINT_SUPPORTS_DARK_TEXT : 0);
    }

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        sBitmap = bitmap;
        return 1;
    }

    @Implementation
    protected Drawable getDrawable() {
        return new ColorDrawable(sColor);
    }
}
