package app.click;

/** Hands the wallpaper wall screen to the step that shows a finished load (TaskRunnable kind 0). */
public final class WallpaperWallRefresh {
    public final Object activity;

    public WallpaperWallRefresh(Object activity) {
        this.activity = activity;
    }
}
