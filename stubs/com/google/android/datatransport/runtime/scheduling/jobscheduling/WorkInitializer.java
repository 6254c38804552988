// Stand-in for datatransport's WorkInitializer (datatransport is not on the class path). Called members only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    public static Object a(WorkInitializer initializer) {
        return null;
    }

    public static Object b(WorkInitializer initializer) {
        return null;
    }
}
