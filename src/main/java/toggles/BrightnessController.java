/*
 * Cycles the system screen brightness through automatic mode and the manual levels in LEVELS, and
 * shows the current state on an optional icon. toggle() reads the mode and level from
 * Settings.System, writes the next state, then calls updateView(). updateView() reads the settings
 * again to pick a drawable. bindView() refreshes the icon straight away. Writing these settings
 * needs the write-settings permission, and toggle() opens that permission's screen when it is
 * missing.
 */
package toggles;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;
import com.model.x.launcher.R;

/**
 * The brightness switch of a switch widget: toggle() steps the screen brightness through automatic, low,
 * medium and full; the icon shows the step. Without the right to change system settings it opens that
 * permission's screen instead.
 */
public class BrightnessController {
    /** The manual brightness steps (0–255) after automatic. */
    static final int[] LEVELS = {64, 128, 255};
    private final Context mContext;
    private ImageView mView;

    public BrightnessController(Context context) {
        mContext = context;
    }

    public void bindView(ImageView view) {
        mView = view;
        updateView();
    }

    /**
     * A missing mode setting counts as manual.
     */
    public boolean isAuto() {
        return Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /**
     * Returns 128 when no level is stored.
     */
    public int getBrightness() {
        return Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    public void toggle() {
        if (!Settings.System.canWrite(mContext)) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
            mContext.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + mContext.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        android.content.ContentResolver resolver = mContext.getContentResolver();
        // Automatic mode always moves to manual at the lowest level, 64.
        if (isAuto()) {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, LEVELS[0]);
        } else {
            int brightness = getBrightness();
            int next = -1;
            // Takes the first level above the current one: 100 gives 128, 128 gives 255, and 255
            // or more gives none.
            for (int level : LEVELS) {
                if (level > brightness) {
                    next = level;
                    break;
                }
            }
            // Past the top level, return to automatic; the stored level keeps its old value.
            if (next < 0) {
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            } else {
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, next);
            }
        }
        updateView();
    }

    void updateView() {
        if (mView == null) {
            return;
        }
        if (isAuto()) {
            mView.setImageResource(R.drawable.switch_brightness_auto);
        } else {
            int brightness = getBrightness();
            // Below 128 shows the low icon, 128 to 254 the mid icon, and 255 or more the full
            // icon; for example, 64 shows low.
            mView.setImageResource(brightness < LEVELS[1] ? R.drawable.switch_brightness_low
                    : brightness < LEVELS[2] ? R.drawable.switch_brightness_mid : R.drawable.switch_brightness_full);
        }
    }
}
