/*
 * Wraps a package manager ResolveInfo and builds the resolved activity's ComponentName from its
 * package and class names.
 */
package com.jallevia.launcher.compat;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;

/** A launchable activity as the package manager resolved it. */
public class LauncherActivityInfoCompat {
    public final ResolveInfo resolveInfo;

    public LauncherActivityInfoCompat(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public ComponentName getComponentName() {
        // A ResolveInfo without activityInfo gives null.
        return resolveInfo.activityInfo == null ? null
                : new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
    }
}
