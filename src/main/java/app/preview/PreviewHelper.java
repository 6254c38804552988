package app.preview;

import com.lib.request.Request;

import app.themelist.WallpaperDownloadCallback;

/** Downloads previewed wallpapers. */
public final class PreviewHelper {
    private PreviewHelper() {
    }

    /** Downloads url into the detail page's wallpaper folder; the callback is told how it went. */
    public static void download(String url, WallpaperDownloadCallback callback) {
        Request.download(callback.activity, url, callback.activity.wallpaperFile(url), callback);
    }
}
