// Stand-in for a WorkManager internal (WorkManager is not on the class path): the step that hands
// a finished future to its awaiter. Called members only.
package androidx.work;

public final class e {
    public e(app.concurrent.Awaiter awaiter) {
    }
}
