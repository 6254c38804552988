// Stand-in for datatransport's Uploader (datatransport is not on the class path). Called members only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public class Uploader {
    /** The stored-events step of an upload: nothing is stored here. */
    public static Object d(Uploader uploader, TransportContext context) {
        return null;
    }

    public static Object a(Uploader uploader, TransportContext context) {
        return null;
    }

    public static Object e(Uploader uploader, Iterable events) {
        return null;
    }

    public static Object h(Uploader uploader, java.util.HashMap counts) {
        return null;
    }

    public static Object c(Uploader uploader) {
        return null;
    }
}
