package effectlist;

import android.content.Context;

import com.liveeffectlib.BaseConfigItem;

import effectconfig.WallpaperConfig;

/**
 * The chosen configuration of one live-effect entry; a change is saved ("live_effect_pref", key "config_" + entry
 * name) and then reported to onChange (when given).
 */
public class ConfigSelection {
    static final String PREFS = "live_effect_pref";
    public final Context context;
    public final Runnable onChange;
    public WallpaperConfig selectedConfig;
    public BaseConfigItem configItem;

    public ConfigSelection(Context context, Runnable onChange) {
        this.context = context;
        this.onChange = onChange;
    }

    /** The saved config name of an entry, or null. */
    public static String savedConfig(Context context, BaseConfigItem item) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("config_" + item.name, null);
    }

    public void onSelectionChanged() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("config_" + configItem.name, selectedConfig.name).apply();
        if (onChange != null) {
            onChange.run();
        }
    }
}
