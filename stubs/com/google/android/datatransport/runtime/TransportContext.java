// Stand-in for datatransport's TransportContext (datatransport is not on the class path). Called members only.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
