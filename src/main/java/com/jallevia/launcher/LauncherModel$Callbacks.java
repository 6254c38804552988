package com.jallevia.launcher;

import java.util.ArrayList;

/** What the model tells the launcher screen (LauncherModel's callbacks). */
public interface LauncherModel$Callbacks {
    void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
            ArrayList<ItemInfo> addAnimated, ArrayList<AppInfo> addedApps);

    void bindAllApplications(ArrayList<AppInfo> apps);
}
