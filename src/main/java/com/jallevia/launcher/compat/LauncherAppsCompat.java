package com.jallevia.launcher.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/** Resolves launch intents to the activities they start. */
public class LauncherAppsCompat {
    private final Context mContext;

    private LauncherAppsCompat(Context context) {
        mContext = context.getApplicationContext();
    }

    public static LauncherAppsCompat getInstance(Context context) {
        return new LauncherAppsCompat(context);
    }

    /** The activity the intent starts for the user, or null when none does. */
    public LauncherActivityInfoCompat resolveActivity(Intent intent, UserHandleCompat user) {
        ResolveInfo info = mContext.getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : new LauncherActivityInfoCompat(info);
    }
}
