// Stand-in for datatransport's ClientHealthMetricsStore (datatransport is not on the class path). Called members only.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();
}
