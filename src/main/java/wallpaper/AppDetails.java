/*
 * Builds the system intent for the app-details settings screen of a package name and starts it
 * through ActivityStarter.
 */
package wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import launch.ActivityStarter;

public final class AppDetails {
    private AppDetails() {
    }

    /** Opens the system's details screen of the app. */
    public static void openAppDetails(Context context, String packageName) {
        // The "package" scheme with the package name as the scheme-specific part is how that
        // settings action identifies the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        // NEW_TASK lets a non-activity context start this screen.
        ActivityStarter.startActivitySafely(context, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
