/*
 * Runs one of several deferred actions chosen by an integer type code, casting the stored target
 * and payload to the types that action needs. Type 0 decodes an image file, crops it to the
 * suggested wallpaper size, sets it as the wallpaper and then posts a follow-up task to the view.
 * Types 1 to 3 hand a bitmap or a point to a callback or an image view. Any other code updates a
 * folder layout's background. Each type must be paired with a matching target and payload, or the
 * casts throw ClassCastException.
 */
package app.themelist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.WindowManager;

import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.jallevia.launcher.folder.FolderSuperLayout;
import com.jallevia.launcher.folder.SuperFolderBgItem;

import wallpapercallback.CropCallback;
import wallpapercallback.WallpaperCallback;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.type) {
            case 0:
                MineThemeView mineThemeView = (MineThemeView) target;
                mineThemeView.getClass();
                String path = (String) payload;
                Bitmap bitmap = null;
                // A failed decode, including running out of memory, leaves bitmap null, and that
                // null still goes on to the crop call below.
                try {
                    bitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError | Exception ignored) {
                }
                Context context = mineThemeView.context;
                PointF wallpaperSuggest = WallpaperUtils.getWallpaperSuggest(context.getResources(), (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                bitmap = WallpaperUtils.cropWallpaperBitmap(bitmap, wallpaperSuggest, null);
                WallpaperUtils.realSetWallpaper(context, bitmap, wallpaperSuggest);
                WallpaperUtils.saveSuggestWallpaperDimension(context);
                // Task code 3 is posted to the view's message queue, so it runs on the UI thread
                // after the wallpaper has been set and the dimensions saved.
                mineThemeView.post(new viewtasks.ViewPostTask(mineThemeView, 3));
                break;
            case 1:
                ((WallpaperCallback) target).onBitmap((Bitmap) payload);
                break;
            case 2:
                ((CropCallback) target).onPoint((Point) payload);
                break;
            case 3:
                ((wallpaperpreview.WallpaperPreviewHolder) target).imageView.setImageBitmap((Bitmap) payload);
                break;
            // Every type other than 0 to 3 lands here, so an unknown code is handled as a folder
            // background update.
            default:
                ((FolderSuperLayout) target).updateBgFilePath((SuperFolderBgItem) payload);
                break;
        }
    }
}
