package device;

import android.view.View;

/** Window flags of full-screen pages. */
public final class DeviceFlags {
    private DeviceFlags() {
    }

    /** Lays the page out behind the status and navigation bars; lightBars gives them dark icons. */
    public static void applyFlags(View decorView, boolean lightBars) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (lightBars) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
