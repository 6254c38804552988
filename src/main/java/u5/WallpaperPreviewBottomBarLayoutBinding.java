/*
 * Binds the bottom bar of the wallpaper preview: its LinearLayout root and a
 * DownloadProgressButton. Both are final fields set once in the constructor.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of wallpaper_preview_bottom_bar_layout: the views its mapper hands over. */
public class WallpaperPreviewBottomBarLayoutBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the download button has a slot. The root row is passed in directly and has no slot.
        sViewsWithIds.put(R.id.wallpaper_preview_bottom_bar_layout_download_button, 1);
    }

    public final android.widget.LinearLayout rootView;
    public final com.liveeffectlib.views.DownloadProgressButton downloadButton;

    public WallpaperPreviewBottomBarLayoutBinding(DataBindingComponent component, View root, android.widget.LinearLayout rootView, com.liveeffectlib.views.DownloadProgressButton downloadButton) {
        super(component, root);
        this.rootView = rootView;
        this.downloadButton = downloadButton;
    }
}
