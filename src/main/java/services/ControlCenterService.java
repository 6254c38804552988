/*
 * Adds a translucent white strip as a system overlay window when the service is created, and
 * removes it when the service is destroyed. While it runs, the instance is exposed in a static
 * field so a settings screen can reach it. The strip's height grows with the saved length
 * progress.
 */
package services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import util.DisplayUtils;

/**
 * Control-centre service: shows the side button (buttonView) as an overlay at the edge of the
 * screen while overlays are allowed. The running instance is kept in sInstance.
 */
public class ControlCenterService extends Service {
    public static ControlCenterService sInstance;
    public View buttonView;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the overlay work, so the instance is reachable even when no strip is shown.
        sInstance = this;
        // Without overlay permission no view is added and buttonView stays null. onDestroy checks
        // for that before removing anything.
        if (Settings.canDrawOverlays(this)) {
            buttonView = new View(this);
            buttonView.setBackgroundColor(0x80FFFFFF);
            int length = getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE)
                    .getInt("pref_control_center_button_length_progress", 0);
            // Width is 12 dp. Height is 100 dp scaled by 1 + length / 100, so progress 0 gives 100
            // dp and progress 50 gives 150 dp; the int cast truncates the pixel value.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    (int) DisplayUtils.dpToPx(12, getResources().getDisplayMetrics()),
                    (int) (DisplayUtils.dpToPx(100, getResources().getDisplayMetrics()) * (1.0f + length / 100.0f)),
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // Pins the strip to the top of the end edge, which is the right side in left-to-right
            // layouts.
            params.gravity = Gravity.END | Gravity.TOP;
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(buttonView, params);
        }
    }

    @Override
    public void onDestroy() {
        // Only a strip that was actually added is removed; otherwise WindowManager would be asked
        // to remove a view it never got.
        if (buttonView != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(buttonView);
            buttonView = null;
        }
        // Reset so later lookups see no running service.
        sInstance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service only runs by being started.
        return null;
    }
}
