package com.welrovan.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Wallpaper helpers: the blurred wallpaper copy behind the control centre, kept as a file. */
public final class WallpaperUtils {
    static final String BLUR_FILE = "wallpaper_blur.png";
    /** The blur is built at 1/SCALE of the wallpaper's size. */
    static final int SCALE = 8;
    static final int RADIUS = 4;

    private WallpaperUtils() {
    }

    /** Builds a small blurred copy of the current wallpaper and saves it. */
    public static void buildWallpaperBlur(Context context) throws IOException {
        Drawable wallpaper = WallpaperManager.getInstance(context).getDrawable();
        int width = Math.max(1, (wallpaper.getIntrinsicWidth() > 0 ? wallpaper.getIntrinsicWidth() : context.getResources().getDisplayMetrics().widthPixels) / SCALE);
        int height = Math.max(1, (wallpaper.getIntrinsicHeight() > 0 ? wallpaper.getIntrinsicHeight() : context.getResources().getDisplayMetrics().heightPixels) / SCALE);
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        wallpaper.setBounds(0, 0, width, height);
        wallpaper.draw(new Canvas(small));
        Bitmap blurred = boxBlur(small, RADIUS);
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), BLUR_FILE))) {
            blurred.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The saved blur, or null when none was built. */
    public static Bitmap getWallpaperBlur(Context context) {
        File file = new File(context.getFilesDir(), BLUR_FILE);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /** A box blur: each pixel becomes the average of the (2r+1)² pixels around it. */
    static Bitmap boxBlur(Bitmap src, int r) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        int px = Math.min(w - 1, Math.max(0, x + dx));
                        int py = Math.min(h - 1, Math.max(0, y + dy));
                        int c = in[py * w + px];
                        a += c >>> 24;
                        red += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                        n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
