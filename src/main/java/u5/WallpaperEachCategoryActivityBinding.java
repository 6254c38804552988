/*
 * Binds the per-category wallpaper screen. It keeps its LinearLayout root and the wallpaper
 * RecyclerView as final fields set once in the constructor.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

/** Binding of wallpaper_each_category_activity: the root and the wallpaper grid. */
public class WallpaperEachCategoryActivityBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The frame and toolbar have slots 1 and 2, but this class keeps no field for either of
        // them.
        sViewsWithIds.put(R.id.wallpaper_each_category_activity_frame, 1);
        sViewsWithIds.put(R.id.wallpaper_each_category_activity_toolbar, 2);
        sViewsWithIds.put(R.id.wallpaper_each_category_activity_list, 3);
    }

    public final LinearLayout rootView;
    public final RecyclerView list;

    /**
     * Unlike the other bindings here, the root comes first and the component third, so callers
     * must pass the arguments in exactly this order.
     */
    public WallpaperEachCategoryActivityBinding(View root, LinearLayout rootView, DataBindingComponent component, RecyclerView list) {
        super(component, root);
        this.rootView = rootView;
        this.list = list;
    }
}
