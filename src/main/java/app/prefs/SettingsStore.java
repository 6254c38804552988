package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

/** The last settings read from the default preferences (TaskRunnable kind 13 refreshes it). */
public final class SettingsStore {
    public static Map<String, ?> current = new HashMap<>();

    private SettingsStore() {
    }

    public static Snapshot read(Context context) {
        return new Snapshot(new HashMap<>(PreferenceManager.getDefaultSharedPreferences(context).getAll()));
    }

    /** One read of the settings. */
    public static final class Snapshot {
        public final Map<String, ?> value;

        public Snapshot(Map<String, ?> value) {
            this.value = value;
        }
    }
}
