/*
 * Receives images loaded by Glide and applies them to one of two activities, chosen by mode. Mode
 * 0 passes the bitmap to ThemeImageHelper for a download screen's background view. Any other mode
 * feeds a crop screen: it checks the narrow or wide option based on the image's shape, then gives
 * the bitmap to the crop view. The activity passed in is cast without a check, so it must match
 * the mode.
 */
package app.themelist;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;

import imageeffects.ThemeImageHelper;

public final class ImageLoadTarget extends com.bumptech.glide.request.target.CustomTarget {

    public final int mode;
    public final AppCompatActivity activity;

    public ImageLoadTarget(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void showError(Drawable drawable) {

    }

    private void showPlaceholder(Drawable drawable) {

    }

    /**
     * No view is cleared here, so any bitmap already applied stays in place.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        switch (mode) {
            default:
                Drawable drawable = (Drawable) resource;
                // Drawables that are not bitmaps, and null bitmaps, are ignored, and the crop view
                // is left unchanged.
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap != null) {
                    // A width-to-height ratio below 0.667 (about 2:3) counts as a tall image. For
                    // example, 1080 by 1920 gives 0.5625, so the narrow option is checked. A
                    // square image gives 1.0, so the wide option is checked.
                    boolean isPortrait = ((float) bitmap.getWidth() / bitmap.getHeight()) < 0.667f;
                        WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) this.activity;
                        if (isPortrait) {
                            wallpaperCropperActivity.narrowOption.setChecked(true);
                        } else {
                            wallpaperCropperActivity.wideOption.setChecked(true);
                        }
                        wallpaperCropperActivity.cropView.setBitmap(bitmap);
                    }
                    break;
                }
                break;
            case 0:
                Drawable drawable2 = (Drawable) resource;
                if (drawable2 instanceof BitmapDrawable) {
                    AppCompatActivity downloadActivity = this.activity;

                    ThemeImageHelper.applyBitmap(((BitmapDrawable) drawable2).getBitmap(), ((ThemeDownloadActivity) downloadActivity).backgroundView);
                    return;
                }
                return;
        }
    }
}
