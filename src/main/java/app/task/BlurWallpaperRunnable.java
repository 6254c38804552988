/*
 * When run, writes the bitmap it was given to the app cache under BLUR_FILE as a PNG at quality
 * 100, replacing any earlier file.
 */
package app.task;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Kind 0: saves a blurred wallpaper to cache/blur_wallpaper.png for the launcher's backgrounds. */
public final class BlurWallpaperRunnable implements Runnable {
    public static final String BLUR_FILE = "blur_wallpaper.png";

    public final Context context;
    public final Bitmap bitmap;
    public final int kind;

    public BlurWallpaperRunnable(Context context, Bitmap bitmap, int kind) {
        this.context = context;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        // FileOutputStream truncates an existing file; on an I/O error the stack trace is printed
        // and the run ends without a retry.
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), BLUR_FILE))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
