package app.device;

import android.content.Context;
import android.provider.Settings;

/** Device identifiers sent with recommend requests. */
public final class DeviceIds {
    private DeviceIds() {
    }

    /** The device's advertising-style id: here the ANDROID_ID (no Play services client is used). */
    public static String getAdvertisingId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
