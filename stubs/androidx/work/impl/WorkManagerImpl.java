// Stand-in for WorkManager's WorkManagerImpl (WorkManager is not on the class path; the app reaches it only through a
// lazy-value branch of androidx.room.ReceiverSupplier). Called members only.
package androidx.work.impl;

public class WorkManagerImpl {
    public static Object a(WorkManagerImpl receiver) { return null; }
}
