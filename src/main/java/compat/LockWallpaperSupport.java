package compat;

import android.os.Build;

/** Platform gates of the wallpaper screens. */
public final class LockWallpaperSupport {
    private LockWallpaperSupport() {
    }

    /** Whether home and lock screen take separate wallpapers (API 24+), so the user picks which to set. */
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
