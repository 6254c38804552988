// Stand-in for WorkManager's Worker (WorkManager is not on the class path; the app reaches it only through a
// lazy-value branch of androidx.room.ReceiverSupplier). Called members only.
package androidx.work;

public class Worker {
    public static Object c(Worker receiver) { return null; }
}
