// Stand-in for datatransport's Transformer (datatransport is not on the class path; the billing library logs through it). Called members only.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
