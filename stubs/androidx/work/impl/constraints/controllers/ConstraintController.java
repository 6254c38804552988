// Stand-in for WorkManager's ConstraintController (WorkManager is not on the class path). Type only.
package androidx.work.impl.constraints.controllers;

public abstract class ConstraintController {
}
