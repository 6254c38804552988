package app.click;

/** Hands the wallpaper wall screen to the step that shows a finished load (TaskRunnable kind 0). */
public final class WebWallPagerAdapter {
    public final Object activity;

    public WebWallPagerAdapter(Object activity) {
        this.activity = activity;
    }
}
