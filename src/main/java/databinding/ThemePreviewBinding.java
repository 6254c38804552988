package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import u5.StoreBinding;

/**
 * The theme preview screen's view of theme_preview_layout. The theme store's mapper builds
 * u5.ThemePreviewLayoutBinding for that layout, which names the same views so.
 */
public abstract class ThemePreviewBinding extends StoreBinding {
    protected ThemePreviewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /** The content, padded below the status bar. */
    public abstract View getContainer();

    public abstract ImageView getWallpaperView();

    public abstract ImageView getBackButton();

    public abstract TextView getThemeName();

    public abstract TextView getLikeCount();

    public abstract ImageView getLikeIcon();

    public abstract View getCustomizeButton();

    public abstract View getApplyButton();

    public abstract View getEditButton();

    /** Holds the shape editor while it is open. */
    public abstract FrameLayout getFragmentContainer();

    /** The icon previews. */
    public abstract RecyclerView getPreviewList();
}
