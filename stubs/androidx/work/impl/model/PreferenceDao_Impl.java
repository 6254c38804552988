// Stand-in for WorkManager's generated PreferenceDao_Impl (WorkManager is not on the class path). Called members only.
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

public class PreferenceDao_Impl {
    public static Object c(PreferenceDao_Impl dao, Preference preference, SQLiteConnection connection) { return null; }
}
