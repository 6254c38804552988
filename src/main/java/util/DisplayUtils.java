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
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
