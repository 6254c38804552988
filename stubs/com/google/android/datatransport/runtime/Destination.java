// Stand-in for datatransport's Destination (datatransport is not on the class path; the billing library logs through it). Called members only.
package com.google.android.datatransport.runtime;

public interface Destination {
}
