package app.theme;

import app.launcher.LauncherHelper;

/** Where the theme section's choices are stored: the default launcher's grid_control provider. */
public class ThemeRepository {
    public final LauncherHelper launcherHelper;

    public ThemeRepository(LauncherHelper launcherHelper) {
        this.launcherHelper = launcherHelper;
    }
}
