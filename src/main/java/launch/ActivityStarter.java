/*
 * Starts an activity, and turns a failed start into a toast and a false result.
 */
package launch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.model.x.launcher.R;

public final class ActivityStarter {
    private ActivityStarter() {
    }

    /** Starts the activity; when nothing handles the intent a toast says so. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
