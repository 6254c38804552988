package preview;

import android.view.View;

/** The theme preview's views: the anchor the wallpaper view is placed beside, and the wallpaper view. */
public final class PreviewViewHolder {
    public View anchorView;
    public View wallpaperView;

    public PreviewViewHolder(View anchorView, View wallpaperView) {
        this.anchorView = anchorView;
        this.wallpaperView = wallpaperView;
    }
}
