package toggles;

import android.content.Context;
import android.media.AudioManager;
import android.widget.ImageView;
import com.model.x.launcher.R;

/**
 * The ring/vibrate switch of a switch widget: its icon shows whether the phone vibrates instead of ringing,
 * and refresh() moves the ringer on (ringing → vibrate → ringing; silent goes to ringing).
 */
public class VibrateController {
    private final Context mContext;
    /** The widget style the icon is drawn for (0 = the iOS-style switch widget). */
    public final int style;
    private ImageView mView;

    public VibrateController(Context context, int style) {
        mContext = context;
        this.style = style;
    }

    public void bindView(ImageView view) {
        mView = view;
        updateView();
    }

    public boolean isVibrate() {
        AudioManager audio = mContext.getSystemService(AudioManager.class);
        return audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
    }

    /** Switches between vibrate and ringing, and shows the new mode. */
    public void refresh() {
        AudioManager audio = mContext.getSystemService(AudioManager.class);
        if (audio != null) {
            try {
                audio.setRingerMode(isVibrate() ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_VIBRATE);
            } catch (SecurityException e) {
                // Do Not Disturb is on and this app may not change it
            }
        }
        updateView();
    }

    void updateView() {
        if (mView != null) {
            mView.setImageResource(isVibrate() ? R.drawable.switch_vibrate_on : R.drawable.switch_vibrate_off);
        }
    }
}
