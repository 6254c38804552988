package b;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen metrics kept for grid sizing: width in px (short side) and density. */
public final class ScreenMetrics {
    public static int screenWidth;
    public static float density = 1f;

    private ScreenMetrics() {
    }

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        density = dm.density;
    }
}
