/*
 * Builds the all-apps entry for one launcher activity from a ResolveInfo: its component, a launch
 * intent aimed at that component, and the title and icon taken from the IconCache.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

/** An installed app with a launcher activity, as listed in all apps. */
public class AppInfo extends ItemInfo {
    public ComponentName componentName;
    public Intent intent;
    public Bitmap iconBitmap;

    public AppInfo(ResolveInfo info, IconCache iconCache) {
        itemType = ITEM_TYPE_APPLICATION;
        // Package plus activity class name, which AllAppsList.add compares to drop duplicates.
        componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        intent = makeLaunchIntent(componentName);
        title = iconCache.getTitle(info);
        iconBitmap = iconCache.getIcon(info);
    }

    static Intent makeLaunchIntent(ComponentName component) {
        // The intent starts the app in its own task, and brings an existing task back to its root
        // when needed.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }
}
