/*
 * Listens to Glide loads of store thumbnails and swaps in a placeholder drawable when a load
 * fails.
 */
package imageload;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Load listener of a store thumbnail: a failed load leaves the cell on its placeholder colour. */
public class ThumbnailLoadListener implements RequestListener<Drawable> {
    private final ImageView imageView;

    public ThumbnailLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        imageView.setImageResource(com.model.x.launcher.R.drawable.wallpaper_item_placeholder);
        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // does not run and the placeholder stays.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        // Returning false lets Glide put the loaded drawable into the target as usual.
        return false;
    }
}
