package z6;

import android.annotation.SuppressLint;

/** Process-wide results of the one-time device performance check. */
public final class DeviceFlags {
    private DeviceFlags() {
    }

    /** Set once the check has run (even if it threw). */
    public static boolean checked;
    /** True when the device counts as low-end. */
    public static boolean lowPerformance;
    /** Whether ActivityManager memory figures can be trusted; without them the device counts as low. */
    public static boolean hasMemoryInfo = true;
    /** Read instead of checking when there is no context. */
    public static boolean skipCheck;

    /** The board platform (ro.board.platform), or null when it cannot be read. */
    @SuppressLint("PrivateApi")
    public static String getPlatform() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, "ro.board.platform");
        } catch (Exception e) {
            return null;
        }
    }
}
