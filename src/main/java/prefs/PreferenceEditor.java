/*
 * Each getInstance call builds a new editor over the application context. putString and putBoolean
 * write at once with apply(), which is asynchronous. putInt only stages its edit until commit()
 * writes it synchronously.
 */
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

    public void putBoolean(String file, String key, boolean value) {
        mContext.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public String getString(String file, String key, String def) {
        return mContext.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    /**
     * Holds only the latest putInt edit: a second putInt before commit replaces the first, whose
     * value is never written.
     */
    private android.content.SharedPreferences.Editor mPending;

    /** Puts an int into the file's editor; commit() writes it. */
    public void putInt(int value, String file, String key) {
        mPending = mContext.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value);
    }

    /** Writes what putInt put, at once. */
    public boolean commit() {
        // With nothing staged, this returns true. mPending is not cleared, so a later commit
        // writes the same edit again.
        return mPending == null || mPending.commit();
    }
}
