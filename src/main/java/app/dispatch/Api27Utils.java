/*
 * Static wrappers that each forward to a single Android framework API introduced in API level 27,
 * adding no checks, so callers must run on that level or higher.
 */
package app.dispatch;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

import androidx.activity.ComponentActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class Api27Utils {
    public static void noOp() {}

    public static void setShowWhenLocked(ComponentActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static WallpaperColors getSystemWallpaperColors(WallpaperManager wallpaperManager) {
        // The result may be null.
        return wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }

    public static WallpaperColors getLockWallpaperColors(WallpaperManager wallpaperManager) {
        // The result may be null.
        return wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_LOCK);
    }

    /**
     * The loader searches its own dex path before the parent, apart from boot classes.
     */
    public static DelegateLastClassLoader createDelegateClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void loadSystemWallpaperColors(WallpaperManager m) {
        // The returned colors are discarded.
        m.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }
}
