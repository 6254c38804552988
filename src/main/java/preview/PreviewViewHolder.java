package preview;

import android.view.View;

/** The theme preview's views: the anchor the wallpaper view is placed beside, and the wallpaper view. */
public final class PreviewViewHolder {
    public View anchorView;
    public View wallpaperView;
    /** A locked preview keeps its state when its sheet moves. */
    public boolean isLocked;
    /** The preview's content, shown while expanded. */
    public View content;
    public boolean expanded = true;

    public PreviewViewHolder(View anchorView, View wallpaperView) {
        this.anchorView = anchorView;
        this.wallpaperView = wallpaperView;
    }

    /** Shows or hides the content. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (content != null) {
            content.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }
}
