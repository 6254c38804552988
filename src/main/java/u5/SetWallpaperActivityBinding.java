/*
 * Binding of the set wallpaper screen that keeps a single view: the RelativeLayout passed as
 * rootView, stored next to the root given to StoreBinding.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of set_wallpaper_activity: the views its mapper hands over. */
public class SetWallpaperActivityBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ten ids get the indexes 1 to 10, among them image, button, preview and progress views,
        // and none of them has a field here.
        sViewsWithIds.put(R.id.set_wallpaper_activity_image_view, 1);
        sViewsWithIds.put(R.id.set_wallpaper_activity_bottom_bar, 2);
        sViewsWithIds.put(R.id.set_wallpaper_activity_back_button, 3);
        sViewsWithIds.put(R.id.set_wallpaper_activity_set_button, 4);
        sViewsWithIds.put(R.id.set_wallpaper_activity_slide_button, 5);
        sViewsWithIds.put(R.id.set_wallpaper_activity_preview_home, 6);
        sViewsWithIds.put(R.id.set_wallpaper_activity_preview_lock, 7);
        sViewsWithIds.put(R.id.set_wallpaper_activity_progress_layout, 8);
        sViewsWithIds.put(R.id.set_wallpaper_activity_progress_bar, 9);
        sViewsWithIds.put(R.id.set_wallpaper_activity_toolbar, 10);
    }

    /**
     * Stored as passed in; the constructor does not check it against root.
     */
    public final android.widget.RelativeLayout rootView;

    public SetWallpaperActivityBinding(DataBindingComponent component, View root, android.widget.RelativeLayout rootView) {
        super(component, root);
        this.rootView = rootView;
    }
}
