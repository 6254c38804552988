package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Pixel helpers for the control-centre button. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(int dp, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /** The system status bar height, or 0 when the platform names none. */
    public static int getStatusBarHeight(Context context) {
        return com.jallevia.launcher.util.UIUtil.getStatusBarHeight(context);
    }
}
