package com.jallevia.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.ArrayList;
import java.util.List;

/** The apps that have a launcher activity. */
public class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>();

    public void add(AppInfo info) {
        for (AppInfo app : data) {
            if (app.componentName.equals(info.componentName)) {
                return;
            }
        }
        data.add(info);
    }

    public void clear() {
        data.clear();
    }

    /** The launcher activities of all packages, or of one package when packageName is set. */
    public static List<ResolveInfo> findActivitiesForPackage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }
}
