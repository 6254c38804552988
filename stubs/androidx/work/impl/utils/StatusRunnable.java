// Stand-in for WorkManager's StatusRunnable (WorkManager is not on the class path). Called members only.
package androidx.work.impl.utils;

import androidx.work.WorkQuery;
import androidx.work.impl.WorkDatabase;

public final class StatusRunnable {
    public static Object c(WorkQuery query, WorkDatabase database) {
        return null;
    }
}
