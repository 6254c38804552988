package app.common;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Background writes of the eye-protection state.
 */
public final class ProtectionPrefs {

    public static final String KEY_ENABLED = "pref_protection_enabled";

    private ProtectionPrefs() {
    }

    /** Saves whether eye protection is on; the write happens in the background (apply). */
    public static void saveEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }
}
