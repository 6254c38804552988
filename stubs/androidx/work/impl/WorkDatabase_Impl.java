// Stand-in for WorkManager's generated WorkDatabase_Impl (WorkManager is not on the class path). Called members only.
package androidx.work.impl;

public class WorkDatabase_Impl {
    public static Object d(WorkDatabase_Impl db) { return null; }
    public static Object e(WorkDatabase_Impl db) { return null; }
    public static Object f(WorkDatabase_Impl db) { return null; }
    public static Object g(WorkDatabase_Impl db) { return null; }
    public static Object h(WorkDatabase_Impl db) { return null; }
    public static Object i(WorkDatabase_Impl db) { return null; }
    public static Object j(WorkDatabase_Impl db) { return null; }
    public static Object k(WorkDatabase_Impl db) { return null; }
}
