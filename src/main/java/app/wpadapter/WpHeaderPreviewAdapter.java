/*
 * Lists the detail activity's live wallpapers as full-width preview rows 600 px tall. Each bind
 * reads the item from activity.wallpaperList, records whether its file already exists, and loads
 * its image with Glide. It also sets a click listener that carries the position, the shared detail
 * holder and the activity's header.
 */
package app.wpadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.LiveWallpaperPreviewActivity;

import app.iconmark.TaggedClickListener;
import app.wpdata.LiveWallpaperItem;

/** The detail page's previews; a tap (TaggedClickListener kind 3) sets or downloads the wallpaper. */
public class WpHeaderPreviewAdapter extends RecyclerView.Adapter<WpHeaderPreviewAdapterViewHolder> {
    public final LiveWallpaperPreviewActivity activity;
    public final WallpaperDetailHolder detailHolder;

    public WpHeaderPreviewAdapter(LiveWallpaperPreviewActivity activity) {
        this.activity = activity;
        // Every row's listener shares this one WallpaperDetailHolder, so clearing its activity
        // reaches all of them at once.
        this.detailHolder = new WallpaperDetailHolder(activity);
    }

    @Override
    public WpHeaderPreviewAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WallpaperPreviewView view = new WallpaperPreviewView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 600));
        return new WpHeaderPreviewAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WpHeaderPreviewAdapterViewHolder holder, int position) {
        LiveWallpaperItem item = (LiveWallpaperItem) activity.wallpaperList.get(position);
        // Checked on every bind because the file may have been downloaded after the row was first
        // shown.
        holder.previewView.isDownloaded = activity.wallpaperFile(item).exists();
        Glide.with(activity).load(item.imageUrl).into(holder.previewView.binding.imageView);
        holder.previewView.setOnClickListener(new TaggedClickListener(detailHolder, position, activity.header, 3));
    }

    @Override
    public int getItemCount() {
        return activity.wallpaperList.size();
    }
}
