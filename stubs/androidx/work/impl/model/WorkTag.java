// Stand-in for WorkManager's WorkTag (WorkManager is not on the class path). Type only.
package androidx.work.impl.model;

public class WorkTag {
}
