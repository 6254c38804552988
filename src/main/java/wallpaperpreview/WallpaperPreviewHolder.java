/*
 * Wraps the single ImageView that makes up a wallpaper preview cell, keeping it typed so binders
 * need no cast of itemView.
 */
package wallpaperpreview;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A wallpaper preview cell: one image. */
public class WallpaperPreviewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public WallpaperPreviewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
