package com.jallevia.launcher;

/** The launcher whose "System settings" menu entry opens Android's settings. */
public final class SystemSettingsOpener {
    public final Launcher launcher;

    public SystemSettingsOpener(Launcher launcher) {
        this.launcher = launcher;
    }
}
