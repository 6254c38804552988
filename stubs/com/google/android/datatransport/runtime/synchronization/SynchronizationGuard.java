// Stand-in for datatransport's SynchronizationGuard (datatransport is not on the class path). Called members only.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
