// Stand-in for WorkManager's CancelWorkRunnable (WorkManager is not on the class path). Called members only.
package androidx.work.impl.utils;

import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;

public class CancelWorkRunnable {
    public static void d(WorkManagerImpl workManager, UUID id) {
    }
}
