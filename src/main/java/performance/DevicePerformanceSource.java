package performance;

import android.content.Context;

/** The context the device performance class is measured in. */
public class DevicePerformanceSource {
    public final Context context;

    public DevicePerformanceSource(Context context) {
        this.context = context;
    }
}
