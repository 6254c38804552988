package com.jallevia.launcher;

/**
 * Restarts the launcher after a folder setting that only takes effect on a fresh start: after a 1 s pause
 * (off the main thread) the process ends and the system starts the launcher again.
 */
public final class LauncherRestarter {
    public final Launcher launcher;

    public LauncherRestarter(Launcher launcher) {
        this.launcher = launcher;
    }

    public void restartLauncher() {
        new Thread(new LauncherActionRunnable(this, 10), "folder-restart").start();
    }
}
