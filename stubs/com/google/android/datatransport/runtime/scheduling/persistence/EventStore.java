// Stand-in for datatransport's EventStore (datatransport is not on the class path). Called members only.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int cleanUp();
}
