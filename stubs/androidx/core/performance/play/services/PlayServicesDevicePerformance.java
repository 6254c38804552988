// Stand-in for core-performance-play-services' PlayServicesDevicePerformance (not served).
// Called members only.
package androidx.core.performance.play.services;

import android.content.Context;

public class PlayServicesDevicePerformance {
    public PlayServicesDevicePerformance(Context context) {
    }
}
