package app.common;

import android.content.Context;

import app.launcher.LauncherHelper;

/**
 * Gives access to the default launcher's grid_control provider: helper is a LauncherHelper (type 8) when the
 * provider can be read, else null.
 */
public final class GridControlAccess {
    private static GridControlAccess sInstance;

    public final Object helper;

    private GridControlAccess(Context context) {
        LauncherHelper launcherHelper = new LauncherHelper(context, 8);
        helper = launcherHelper.getScope() != null ? launcherHelper : null;
    }

    public static synchronized GridControlAccess getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GridControlAccess(context.getApplicationContext());
        }
        return sInstance;
    }
}
