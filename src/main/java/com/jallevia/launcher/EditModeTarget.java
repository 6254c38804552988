package com.jallevia.launcher;

import java.util.ArrayList;

/** An app picked in the edit-mode panel, to be added to the home screen. */
public class EditModeTarget {
    final Launcher launcher;
    final AppInfo app;

    EditModeTarget(Launcher launcher, AppInfo app) {
        this.launcher = launcher;
        this.app = app;
    }

    /** Gives the app a shortcut in the first vacant cell of the home screen. */
    void addToWorkspace() {
        ArrayList<AppInfo> apps = new ArrayList<>();
        apps.add(app);
        LauncherModel model = launcher.mModel;
        LauncherModel.sWorker.post(() -> model.addAndBindAddedApps(launcher, apps, launcher, null));
    }
}
