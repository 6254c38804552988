// Stand-in for WorkManager's ConstraintTracker (WorkManager is not on the class path). Called members only.
package androidx.work.impl.constraints.trackers;

import java.util.List;

public class ConstraintTracker {
    public static void a(List listeners, ConstraintTracker tracker) {
    }
}
