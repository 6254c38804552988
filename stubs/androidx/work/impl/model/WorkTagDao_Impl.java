// Stand-in for WorkManager's generated WorkTagDao_Impl (WorkManager is not on the class path). Called members only.
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

public class WorkTagDao_Impl {
    public static Object a(WorkTagDao_Impl dao, WorkTag tag, SQLiteConnection connection) { return null; }
}
