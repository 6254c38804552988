// Stand-in for WorkManager's Preference (WorkManager is not on the class path). Type only.
package androidx.work.impl.model;

public class Preference {
}
