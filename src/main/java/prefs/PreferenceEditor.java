package prefs;

import android.content.Context;

/** Writes values into named preference files. */
public final class PreferenceEditor {
    private final Context mContext;

    private PreferenceEditor(Context context) {
        mContext = context.getApplicationContext();
    }

    public static PreferenceEditor getInstance(Context context) {
        return new PreferenceEditor(context);
    }

    public void putString(String file, String key, String value) {
        mContext.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getString(String file, String key, String def) {
        return mContext.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }
}
