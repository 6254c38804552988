// Stand-in for WorkManager's Data (WorkManager is not on the class path). Type only.
package androidx.work;

public class Data {
}
