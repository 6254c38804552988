package app.dispatch;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

import androidx.activity.ComponentActivity;

import dalvik.system.DelegateLastClassLoader;

/**
 * Static wrappers for platform calls from newer API levels.
 */
public abstract class Api27Utils {
    public static void noOp() {}

    public static void setShowWhenLocked(ComponentActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static WallpaperColors getSystemWallpaperColors(WallpaperManager wallpaperManager) {
        // Flag 1 is WallpaperManager.FLAG_SYSTEM. The result may be null.
        return wallpaperManager.getWallpaperColors(1);
    }

    public static WallpaperColors getLockWallpaperColors(WallpaperManager wallpaperManager) {
        // Flag 2 is WallpaperManager.FLAG_LOCK. The result may be null.
        return wallpaperManager.getWallpaperColors(2);
    }

    public static DelegateLastClassLoader createDelegateClassLoader(String dexPath, ClassLoader parent) {
        // Classes in dexPath win over the parent loader; only the boot classpath is searched
        // first.
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void loadSystemWallpaperColors(WallpaperManager m) {
        m.getWallpaperColors(1);
    }
}
