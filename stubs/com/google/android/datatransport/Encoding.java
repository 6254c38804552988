// Stand-in for datatransport's Encoding (datatransport is not on the class path; the billing library logs through it). Called members only.
package com.google.android.datatransport;

public final class Encoding {
    private Encoding() {
    }

    public static Encoding of(String name) {
        return new Encoding();
    }
}
