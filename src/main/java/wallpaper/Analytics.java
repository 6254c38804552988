package wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import launch.DeviceFlags;

public final class Analytics {
    private Analytics() {
    }

    /** Opens the system's details screen of the app. */
    public static void openAppDetails(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        DeviceFlags.startActivitySafely(context, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
