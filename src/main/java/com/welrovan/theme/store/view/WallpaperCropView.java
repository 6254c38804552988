/*
 * An ImageView that fills its bounds with center-crop scaling and keeps the bitmap it was last
 * given.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** The image being cropped on the wallpaper cropper. */
public class WallpaperCropView extends ImageView {
    /**
     * The last bitmap passed to setBitmap; it is null until then.
     */
    public Bitmap bitmap;

    public WallpaperCropView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }
}
