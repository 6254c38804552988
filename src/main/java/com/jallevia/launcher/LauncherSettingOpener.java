package com.jallevia.launcher;

/** The launcher a menu entry about its settings, wallpaper or widgets acts on. */
public final class LauncherSettingOpener {
    public final Launcher launcher;

    public LauncherSettingOpener(Launcher launcher) {
        this.launcher = launcher;
    }
}
