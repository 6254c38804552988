package app.task;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import app.dispatch.DispatchRunnable;
import app.loader.TaskExecutor;

import java.io.File;

/**
 * Builds the blurred wallpaper behind launcher panels (DispatchRunnable action 28): blurredBitmap
 * when a blur was made, fallbackBitmap (a translucent white sheet) when none could be; each step
 * runs updateRunnable on the main thread.
 */
public class WallpaperBlurTask {
    /** A picture the launcher saved to use instead of the system wallpaper. */
    public static final String WALLPAPER_FILE = "blur_wallpaper_source.png";

    public final Context context;
    public final Runnable updateRunnable;
    public final WallpaperManager wallpaperManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public final WallpaperBlurer blurer = new WallpaperBlurer();
    public final Canvas canvas = new Canvas();
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap sourceBitmap;
    public Bitmap blurredBitmap;
    public Bitmap fallbackBitmap;
    public int blurRadius = 25;
    public int wallpaperWidth;

    public WallpaperBlurTask(Context context, Runnable updateRunnable) {
        this.context = context;
        this.updateRunnable = updateRunnable;
        this.wallpaperManager = WallpaperManager.getInstance(context);
    }

    /** Builds the blur on a background thread. */
    public void start() {
        TaskExecutor.execute(new DispatchRunnable(this, 28));
    }

    /** The saved replacement picture, or null when there is none. */
    public static Bitmap loadWallpaperBitmap(Context context) {
        File file = new File(context.getFilesDir(), WALLPAPER_FILE);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }
}
