/*
 * Glide listener for a previewed wallpaper's image. When the image is ready, it hides the row's
 * loading view if the preview's file is already marked downloaded; failures change nothing. Both
 * callbacks return false, so Glide still handles the result itself and puts the drawable or error
 * image into the target.
 */
package app.themelist;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.LiveWallpaperPreviewActivity;

import app.wpadapter.ProgressStateView;
import app.wpadapter.WpHeaderPreviewAdapterViewHolder;

/** The full image of a previewed wallpaper: once shown, the loading view goes if the file is already downloaded. */
public class WallpaperLoadListener implements RequestListener<Drawable> {
    public final WpHeaderPreviewAdapterViewHolder holder;
    public final ProgressStateView progress;
    public final LiveWallpaperPreviewActivity activity;
    public final int position;

    public WallpaperLoadListener(WpHeaderPreviewAdapterViewHolder holder, ProgressStateView progress,
            LiveWallpaperPreviewActivity activity, int position) {
        this.holder = holder;
        this.progress = progress;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        // previewView is checked for null before isDownloaded is read; a preview that is not yet
        // downloaded keeps its loading view.
        if (holder.previewView != null && holder.previewView.isDownloaded) {
            holder.previewView.binding.loadingView.setVisibility(View.GONE);
        }
        return false;
    }
}
