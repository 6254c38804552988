// Stand-in for datatransport's CCTDestination (datatransport is not on the class path): Google's logging backend, not reachable here.
package com.google.android.datatransport.cct;

import com.google.android.datatransport.runtime.Destination;

public final class CCTDestination implements Destination {
    public static final CCTDestination INSTANCE = new CCTDestination();

    private CCTDestination() {
    }
}
