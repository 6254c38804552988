package com.jallevia.launcher;

import java.util.ArrayList;

/**
 * PLACEHOLDER (helper A) for Launcher38.kt, which is not built yet: only the members Cling$1 uses (and action 7, which FolderIcon posts). Delete this file
 * when Launcher38.kt builds.
 */
public class Launcher38 implements Runnable {
    private final Object target;
    public final int action;

    public Launcher38(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    public Object getTarget() {
        return target;
    }

    @Override
    public void run() {
        if (action == 17) {
            ((Launcher) target).bindAppsAdded(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        } else if (action == 7) {
            FolderIcon.performPendingUpdate((FolderIcon) target);
        }
    }
}
