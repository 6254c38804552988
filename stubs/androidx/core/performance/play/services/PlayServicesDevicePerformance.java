// Stand-in for core-performance-play-services' PlayServicesDevicePerformance (not served).
// Called members only.
package androidx.core.performance.play.services;

import android.content.Context;

public class PlayServicesDevicePerformance {
    public PlayServicesDevicePerformance(Context context) {
    }

    /** The failure step of reading the performance class: nothing is stored here. */
    public static void b(PlayServicesDevicePerformance performance, Exception e) {
    }
}
