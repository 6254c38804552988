// Stand-in for WorkManager's WorkerWrapper (WorkManager is not on the class path). Called members only.
package androidx.work.impl;

public class WorkerWrapper {
    public static Object a(WorkerWrapper wrapper) { return null; }
    public static Object c(WorkerWrapper wrapper) { return null; }
}
