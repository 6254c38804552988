package com.welrovan.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;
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

    /**
     * The wallpaper size that suits the screen: as tall as its longer side and twice its shorter side wide (at least
     * square), so the home pages can scroll over it.
     */
    public static PointF getWallpaperSuggest(Resources res, WindowManager windowManager) {
        DisplayMetrics metrics = res.getDisplayMetrics();
        int maxDim = Math.max(metrics.widthPixels, metrics.heightPixels);
        int minDim = Math.min(metrics.widthPixels, metrics.heightPixels);
        return new PointF(Math.max(minDim * 2, maxDim), maxDim);
    }

    /**
     * Scales the bitmap to cover the given size and crops its centre (or the given crop rect of the source when not
     * null). A null bitmap gives null.
     */
    public static Bitmap cropWallpaperBitmap(Bitmap bitmap, PointF size, RectF crop) {
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, (int) size.x);
        int height = Math.max(1, (int) size.y);
        RectF src = crop != null ? crop : new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float scale = Math.max(width / src.width(), height / src.height());
        float cropW = width / scale;
        float cropH = height / scale;
        float left = src.left + (src.width() - cropW) / 2f;
        float top = src.top + (src.height() - cropH) / 2f;
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, new Rect((int) left, (int) top, (int) (left + cropW), (int) (top + cropH)),
                new Rect(0, 0, width, height), null);
        return out;
    }

    /** Sets the bitmap as the system wallpaper at the given size; a null bitmap or a refused set changes nothing. */
    public static void realSetWallpaper(Context context, Bitmap bitmap, PointF size) {
        if (bitmap == null) {
            return;
        }
        WallpaperManager manager = WallpaperManager.getInstance(context);
        try {
            manager.setBitmap(bitmap);
            manager.suggestDesiredDimensions((int) size.x, (int) size.y);
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /** Sets the picture as the wallpaper, cropped to the suggested size, and stores that size. */
    public static void setWallpaper(Context context, Bitmap bitmap) {
        PointF size = getWallpaperSuggest(context.getResources(), (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        realSetWallpaper(context, cropWallpaperBitmap(bitmap, size, null), size);
        saveSuggestWallpaperDimension(context);
    }

    /** Stores the suggested wallpaper size in the wallpaper prefs. */
    public static void saveSuggestWallpaperDimension(Context context) {
        PointF size = getWallpaperSuggest(context.getResources(), (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        SharedPreferences prefs = context.getSharedPreferences("wallpaper_pref", Context.MODE_PRIVATE);
        prefs.edit().putInt("wallpaper_width", (int) size.x).putInt("wallpaper_height", (int) size.y).apply();
    }
}
