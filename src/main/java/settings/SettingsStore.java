/*
 * Holds the SharedPreferences that SettingData.prefs returns for the given context, fixed at
 * construction.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallevia.launcher.setting.data.SettingData;

/** The app's settings. */
public final class SettingsStore {
    public final SharedPreferences prefs;

    public SettingsStore(Context context) {
        this.prefs = SettingData.prefs(context);
    }
}
