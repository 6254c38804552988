// Stand-in for datatransport's Event (datatransport is not on the class path; the billing library logs through it). Called members only.
package com.google.android.datatransport;

public final class Event<T> {
    private Event() {
    }

    public static <T> Event<T> ofData(T payload) {
        return new Event<>();
    }
}
