package platform;

import android.os.Build;

/** What the running platform offers. */
public final class Platform {
    private Platform() {
    }

    /** Whether wallpaper colours come as Color objects (API 26+) rather than packed ints. */
    public static boolean prefersColorObjects() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
