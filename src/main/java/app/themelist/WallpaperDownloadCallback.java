/*
 * Reports the end of a wallpaper download to its preview. Both outcomes are posted to the main
 * looper, since Android views must be changed there, and both hide the loading view. Success also
 * marks the preview downloaded and sets progress state 2; failure resets it to 0.
 */
package app.themelist;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lib.request.Request;
import com.welrovan.theme.store.LiveWallpaperPreviewActivity;

import app.wpadapter.ProgressStateView;
import app.wpadapter.WallpaperPreviewView;

/** Ends a previewed wallpaper's download: the preview counts as downloaded, or the progress goes back to idle. */
public class WallpaperDownloadCallback implements Request.DownloadCallback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final LiveWallpaperPreviewActivity activity;
    public final ProgressStateView progress;
    public final WallpaperPreviewView previewView;

    public WallpaperDownloadCallback(LiveWallpaperPreviewActivity activity, ProgressStateView progress, WallpaperPreviewView previewView) {
        this.activity = activity;
        this.progress = progress;
        this.previewView = previewView;
    }

    /**
     * Progress is ignored; only the final outcome changes the views.
     */
    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onSuc() {
        MAIN.post(() -> {
            // WallpaperLoadListener reads this flag to decide whether to hide the loading view
            // once an image has loaded.
            previewView.isDownloaded = true;
            previewView.binding.loadingView.setVisibility(View.GONE);
            progress.setState(2);
        });
    }

    @Override
    public void onError() {
        MAIN.post(() -> {
            previewView.binding.loadingView.setVisibility(View.GONE);
            progress.setState(0);
        });
    }
}
