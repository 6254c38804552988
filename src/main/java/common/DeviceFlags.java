package common;

import android.os.Build;

/** What the device's platform offers. */
public final class DeviceFlags {
    /** WallpaperColors.getColorHints() is public from API 31. */
    public static final boolean SUPPORTS_COLOR_HINTS = Build.VERSION.SDK_INT >= 31;

    private DeviceFlags() {
    }
}
