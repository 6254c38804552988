// Stand-in for datatransport's Transport (datatransport is not on the class path; the billing library logs through it). Called members only.
package com.google.android.datatransport;

public interface Transport<T> {
    void send(Event<T> event);
}
