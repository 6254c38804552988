package app.wpadapter;

import com.welrovan.theme.store.LiveWallpaperPreviewActivity;

/** Links the preview rows to their detail page; activity is null once the page is gone. */
public class WallpaperDetailHolder {
    public LiveWallpaperPreviewActivity activity;

    public WallpaperDetailHolder(LiveWallpaperPreviewActivity activity) {
        this.activity = activity;
    }
}
