package fd;

import android.content.Context;
import android.os.UserManager;

/** Checks on what this user may change on the device. */
public final class LauncherChecks {
    private LauncherChecks() {
    }

    /** The user may not control apps (a restriction set by the device's admin or a restricted profile). */
    public static boolean isRestricted(Context context) {
        UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return um != null && um.hasUserRestriction(UserManager.DISALLOW_APPS_CONTROL);
    }
}
