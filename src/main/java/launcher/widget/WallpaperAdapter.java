/*
 * Adapts `widget.wallpapers` to a `RecyclerView`, where each item is a rounded image sized to the
 * widget's item width and height. `onCreateViewHolder` inflates the view and fills a
 * `ParallaxWallpaperHolder`. `onBindViewHolder` sizes that view, loads the preview bitmap with
 * Glide, shows the overlay only on the last item and attaches a click listener for that item. All
 * data and sizes are read from the widget on each call, so changes to its list or sizes show only
 * after a rebind.
 */
package launcher.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.x.launcher.R;
import com.jallevia.widget.ParallaxWallpaperDisplayWidgetView;

import listeners.WallpaperItemClickListener;

public final class WallpaperAdapter extends RecyclerView.Adapter {

    public final ParallaxWallpaperDisplayWidgetView widget;

    public WallpaperAdapter(ParallaxWallpaperDisplayWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public final int getItemCount() {
        // Read on every call, so the count follows the widget's list directly.
        return widget.wallpapers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because `onCreateViewHolder` only creates `ParallaxWallpaperHolder`
        // instances.
        ParallaxWallpaperHolder wallpaperHolder = (ParallaxWallpaperHolder) viewHolder;
        ViewGroup.LayoutParams layoutParams = wallpaperHolder.itemView.getLayoutParams();
        // Set on every bind, because recycled views carry the previous params.
        layoutParams.width = widget.itemWidth;
        layoutParams.height = widget.itemHeight;
        // Only the last item shows the "more" overlay.
        wallpaperHolder.moreView.setVisibility(position == widget.wallpapers.size() - 1 ? View.VISIBLE : View.GONE);
        // The load targets the holder's image, replacing whatever a recycled view showed.
        Glide.with(widget.getContext()).asBitmap().load(((WallpaperItem) widget.wallpapers.get(position)).previewUrl).into(wallpaperHolder.image);
        wallpaperHolder.itemView.setOnClickListener(new WallpaperItemClickListener(this, wallpaperHolder, (WallpaperItem) widget.wallpapers.get(position)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // `attachToRoot` is false because the `RecyclerView` attaches item views itself.
        View inflate = widget.inflater.inflate(R.layout.simple_round_imageview, viewGroup, false);
        ParallaxWallpaperHolder holder = new ParallaxWallpaperHolder(inflate);
        holder.image = (ImageView) inflate.findViewById(R.id.iv);
        holder.moreView = inflate.findViewById(R.id.more_view);
        return holder;
    }
}
