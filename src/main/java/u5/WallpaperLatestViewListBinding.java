/*
 * Binds the latest-wallpapers view: a ListView and a ProgressBar, kept as final fields set once in
 * the constructor.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of wallpaper_latest_view_list: the views its mapper hands over. */
public class WallpaperLatestViewListBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wallpaper_latest_view_list_list, 1);
        sViewsWithIds.put(R.id.wallpaper_latest_view_list_progress_bar, 2);
    }

    public final android.widget.ProgressBar progressBar;
    public final android.widget.ListView list;

    /**
     * The progress bar comes before the list here, while the slot table puts the list first.
     * Callers must follow this parameter order.
     */
    public WallpaperLatestViewListBinding(DataBindingComponent component, View root, android.widget.ProgressBar progressBar, android.widget.ListView list) {
        super(component, root);
        this.progressBar = progressBar;
        this.list = list;
    }
}
