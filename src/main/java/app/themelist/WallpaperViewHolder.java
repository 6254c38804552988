/*
 * Holds the rounded image view of one wallpaper grid cell, found by id when the holder is created.
 * The grid adapter loads thumbnails into this view.
 */
package app.themelist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.views.RoundImageView;
import com.model.x.launcher.R;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final RoundImageView image;

    public WallpaperViewHolder(final View gridItem) {
        super(gridItem);
        image = gridItem.findViewById(R.id.wallpaperitem);
        ImageView primeIcon = gridItem.findViewById(R.id.prime_icon);
    }
}
