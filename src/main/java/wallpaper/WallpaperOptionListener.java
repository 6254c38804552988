/*
 * Dialog click listener for the cropper's wallpaper-target choice. It records the chosen item
 * index on the WallpaperCropperActivity held by the handler, marks the crop as ready, closes the
 * dialog, and then starts a WallpaperCropTask for that activity.
 */
package wallpaper;

import android.content.DialogInterface;
import android.os.AsyncTask;

import app.themelist.WallpaperCropTask;
import com.welrovan.theme.store.WallpaperCropperActivity;
import launcher.clicks.ClickHandler;

/** The "which wallpaper" choice (home / lock / both) of the cropper's set button (kind 3): sets the crop there. */
public final class WallpaperOptionListener implements DialogInterface.OnClickListener {
    public final ClickHandler handler;
    public final int kind;

    public WallpaperOptionListener(ClickHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // handler.target must be a WallpaperCropperActivity, or this cast throws
        // ClassCastException.
        WallpaperCropperActivity activity = (WallpaperCropperActivity) handler.target;
        // The activity fields are set before the task is started, so the task created afterwards
        // reads the chosen index and the ready flag.
        activity.wallpaperWhich = which;
        activity.cropReady = true;
        dialog.dismiss();
        // Running on the thread pool executor keeps the crop from queueing behind other AsyncTasks
        // on the default serial executor.
        new WallpaperCropTask(activity, activity, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
