package compat;

import android.os.Build;

/** Platform gates of the wallpaper screens. */
public final class AnimationFlags {
    private AnimationFlags() {
    }

    /** Whether home and lock screen take separate wallpapers (API 24+), so the user picks which to set. */
    public static boolean shouldAnimate() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
