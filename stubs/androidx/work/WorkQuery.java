// Stand-in for WorkManager's WorkQuery (WorkManager is not on the class path). Type only.
package androidx.work;

public final class WorkQuery {
}
