package app.util;

/** Device switches of the wallpaper blur. */
public final class DeviceFlags {
    /** Devices where blurring is too slow: the wallpaper is used unblurred. */
    public static boolean skipWallpaperBlur;
    /** Measure the display with its real size (including system bars). */
    public static boolean useRealMetrics = true;

    private DeviceFlags() {
    }
}
