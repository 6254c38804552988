// Stand-in for WorkManager's generated SystemIdInfoDao_Impl (WorkManager is not on the class path). Called members only.
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

public class SystemIdInfoDao_Impl {
    public static Object e(SystemIdInfoDao_Impl dao, SystemIdInfo info, SQLiteConnection connection) { return null; }
    public static Object c(SQLiteConnection connection) { return null; }
}
