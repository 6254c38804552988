package app.wpadapter;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the detail's preview list; previewView is null until the row shows a wallpaper. */
public class WpHeaderPreviewAdapterViewHolder extends RecyclerView.ViewHolder {
    public WallpaperPreviewView previewView;

    public WpHeaderPreviewAdapterViewHolder(WallpaperPreviewView view) {
        super(view);
        previewView = view;
    }
}
