package com.jallevia.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import java.io.InputStream;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper for every test (robolectric.properties): Robolectric's own WallpaperManager shadow can't load
 * on SDK 35, and a class that failed to load once stays unloadable for the rest of the run. It starts light grey; a
 * set picture becomes the wallpaper, its colours are its mean colour, and the change is broadcast as the system does.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    /** The picture last handed to WallpaperManager (the wallpaper an app set), null while the first one shows. */
    public static Bitmap sBitmap;
    private static Bitmap sFirst;

    /** Forgets the set wallpaper (each test's device starts with the light grey one). */
    static void reset() {
        sBitmap = null;
    }

    private static Bitmap wallpaper() {
        if (sBitmap != null) {
            return sBitmap;
        }
        if (sFirst == null) {
            sFirst = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            sFirst.eraseColor(0xFFF5F5F5);
        }
        return sFirst;
    }

    @Implementation
    protected WallpaperColors getWallpaperColors(int which) {
        Bitmap picture = wallpaper();
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        long r = 0, g = 0, b = 0;
        for (int pixel : pixels) {
            r += Color.red(pixel);
            g += Color.green(pixel);
            b += Color.blue(pixel);
        }
        int mean = Color.rgb((int) (r / pixels.length), (int) (g / pixels.length), (int) (b / pixels.length));
        return new WallpaperColors(Color.valueOf(mean), null, null,
                Color.luminance(mean) > 0.5f ? WallpaperColors.HINT_SUPPORTS_DARK_TEXT : 0);
    }

    @Implementation
    protected Drawable getDrawable() {
        return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), wallpaper());
    }

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        sBitmap = bitmap;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Implementation
    protected void setStream(InputStream in) {
        setBitmap(BitmapFactory.decodeStream(in));
    }

    @Implementation
    protected void suggestDesiredDimensions(int width, int height) {
    }
}
