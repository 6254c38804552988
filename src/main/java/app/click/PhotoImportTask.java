/*
 * Converts picked URIs to strings on whichever thread runs the task. Then, on the main thread, it
 * appends them to the activity's photo list and runs the wall refresh, so that list change happens
 * on the main thread.
 */
package app.click;

import android.net.Uri;

import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity;

import java.util.List;

/** Imports picked photos into the wallpaper wall off the main thread; TaskRunnable kind 0 then shows them. */
public final class PhotoImportTask implements Runnable {
    public final int kind;
    public final WallpaperWallPreviewActivity activity;
    public final List<Uri> uris;

    public PhotoImportTask(int kind, WallpaperWallPreviewActivity activity, List<Uri> uris) {
        this.kind = kind;
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    public void run() {
        java.util.ArrayList<String> added = new java.util.ArrayList<>();
        for (Uri uri : uris) {
            // Null entries are skipped, so fewer strings than uris can be added.
            if (uri != null) {
                added.add(uri.toString());
            }
        }
        activity.runOnUiThread(() -> {
            activity.photos.addAll(added);
            new TaskRunnable(new WallpaperWallRefresh(activity), 0).run();
        });
    }
}
