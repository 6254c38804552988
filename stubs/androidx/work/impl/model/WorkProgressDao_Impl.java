// Stand-in for WorkManager's generated WorkProgressDao_Impl (WorkManager is not on the class path). Called members only.
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

public class WorkProgressDao_Impl {
    public static Object c(SQLiteConnection connection) { return null; }
}
