/*
 * Shows the activity's photo path list in a RecyclerView behind a leading add-image tile; each
 * photo row's delete button gets a kind-0 DispatchClickListener that removes that photo. The
 * adapter keeps no copy of the list, so row count and content are read from activity.photos on
 * every call and that list must change before any notify call.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PreviewImageItemBinding;

import com.bumptech.glide.Glide;
import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity;
import com.model.x.launcher.R;

/**
 * Row 0 is always the add-image tile. Row n shows photos[n - 1].
 */
public final class WallpaperPreviewAdapter extends RecyclerView.Adapter {
    public final WallpaperWallPreviewActivity activity;

    public WallpaperPreviewAdapter(WallpaperWallPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // An empty photo list still yields one row, the add tile.
        return activity.photos.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewImageViewHolder vh = (PreviewImageViewHolder) holder;

        if (position == 0) {
            // The add tile cannot be deleted, so its delete button is hidden.
            vh.binding.deleteButton.setVisibility(View.GONE);
            vh.binding.image.setImageResource(R.drawable.wallpaper_wall_add_image);
            vh.binding.image.setOnClickListener(new AddImageClickListener(this));
        } else {
            vh.binding.deleteButton.setVisibility(View.VISIBLE);
            // A holder that showed the add tile drops its picker listener.
            vh.binding.image.setOnClickListener(null);
            // Position 3, for example, shows photos[2].
            String img = (String) activity.photos.get(position - 1);
            Glide.with(vh.binding.image).load(img).into(vh.binding.image);
            // A fresh listener per bind captures this path and holder; the row to remove is read
            // from the holder at click time.
            vh.binding.deleteButton.setOnClickListener(new DispatchClickListener(this, 0, img, vh));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PreviewImageItemBinding binding = PreviewImageItemBinding.inflate(
                activity.getLayoutInflater(),
                parent,
                false);
        PreviewImageViewHolder holder = new PreviewImageViewHolder(binding.getRoot());
        // onBindViewHolder reads this binding, so it is set before the holder is returned.
        holder.binding = binding;
        return holder;
    }
}
