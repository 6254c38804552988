// Stand-in for WorkManager's WorkConstraintsTracker (WorkManager is not on the class path). Called members only.
package androidx.work.impl.constraints;

import androidx.work.impl.constraints.controllers.ConstraintController;

public class WorkConstraintsTracker {
    public static Object a(ConstraintController controller) { return null; }
}
