package layer;

import android.content.Context;

import com.jallevia.launcher.setting.data.SettingData;

/** Whether the icon layer effects are switched on (kept in the launcher's settings). */
public class LayerManager {
    private static final LayerManager INSTANCE = new LayerManager();
    private Context context;

    public static LayerManager getInstance() {
        return INSTANCE;
    }

    public LayerManager from(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public boolean isEnabled() {
        return SettingData.prefs(context).getBoolean("pref_icon_layer_enabled", false);
    }
}
