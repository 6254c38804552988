package app.themelist;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.model.x.launcher.R;
import com.welrovan.theme.store.WallpaperCropperActivity;

/**
 * Sets the cropper's image as wallpaper off the main thread: the narrow option keeps the centre of one screen,
 * the wide one the whole image; it goes to the home, lock or both screens as the cropper's wallpaperWhich says.
 * Done: the cropper finishes with RESULT_OK; failed: a toast.
 */
public final class WallpaperCropTask extends AsyncTask<Void, Void, Boolean> {
    public final Context context;
    public final WallpaperCropperActivity cropper;
    public final int mode;

    public WallpaperCropTask(Context context, WallpaperCropperActivity cropper, int mode) {
        this.context = context.getApplicationContext();
        this.cropper = cropper;
        this.mode = mode;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Bitmap bitmap = cropper.cropView.bitmap;
        if (bitmap == null) {
            return false;
        }
        if (cropper.narrowOption.isChecked()) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float screen = dm.widthPixels / (float) dm.heightPixels;
            int width = Math.min(bitmap.getWidth(), Math.round(bitmap.getHeight() * screen));
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, 0, width, bitmap.getHeight());
        }
        try {
            WallpaperManager manager = WallpaperManager.getInstance(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int which = cropper.wallpaperWhich;
                int flags = which == 0 ? WallpaperManager.FLAG_SYSTEM
                        : which == 1 ? WallpaperManager.FLAG_LOCK
                        : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                manager.setBitmap(bitmap, null, true, flags);
            } else {
                manager.setBitmap(bitmap);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done) {
            cropper.setResult(Activity.RESULT_OK);
            cropper.finish();
        } else {
            Toast.makeText(cropper, R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
