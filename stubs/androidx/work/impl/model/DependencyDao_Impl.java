// Stand-in for WorkManager's generated DependencyDao_Impl (WorkManager is not on the class path). Called members only.
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

public class DependencyDao_Impl {
    public static Object b(DependencyDao_Impl dao, Dependency dependency, SQLiteConnection connection) { return null; }
}
