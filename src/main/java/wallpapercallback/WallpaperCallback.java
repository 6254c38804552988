package wallpapercallback;

import android.graphics.Bitmap;

/** Receives a wallpaper bitmap once it is loaded. */
public interface WallpaperCallback {
    void onBitmap(Bitmap bitmap);
}
