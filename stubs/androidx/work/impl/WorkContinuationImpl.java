// Stand-in for WorkManager's WorkContinuationImpl (WorkManager is not on the class path; the app reaches it only through a
// lazy-value branch of androidx.room.ReceiverSupplier). Called members only.
package androidx.work.impl;

public class WorkContinuationImpl {
    public static Object a(WorkContinuationImpl receiver) { return null; }
}
