/*
 * Binds a wallpaper category view whose only view is a RecyclerView root, kept as a final field
 * beside the root given to StoreBinding.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of wallpaper_category_view: the views its mapper hands over. */
public class WallpaperCategoryViewBinding extends StoreBinding {
    /**
     * Stays empty because the layout has no child views with ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public final androidx.recyclerview.widget.RecyclerView rootView;

    public WallpaperCategoryViewBinding(DataBindingComponent component, View root, androidx.recyclerview.widget.RecyclerView rootView) {
        super(component, root);
        this.rootView = rootView;
    }
}
