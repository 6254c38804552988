/*
 * Holds the views of the wallpaper detail fragment layout: like icon, like count, wallpaper name
 * and a recycler container. The static table indexes five ids from 1 to 5. After StoreBinding
 * takes the component and root, the constructor stores four views.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of layout_wp_detail_fragment: the views its mapper hands over. */
public class LayoutWpDetailFragmentBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title id has an index but no field.
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_title, 1);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_wallpaper_name, 2);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_like_num, 3);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_like, 4);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_container, 5);
    }

    public final android.widget.ImageView like;
    public final android.widget.TextView likeNum;
    public final androidx.recyclerview.widget.RecyclerView container;
    public final android.widget.TextView wallpaperName;

    /**
     * Views are taken in parameter order: like, like count, container, name.
     */
    public LayoutWpDetailFragmentBinding(DataBindingComponent component, View root, android.widget.ImageView like, android.widget.TextView likeNum, androidx.recyclerview.widget.RecyclerView container, android.widget.TextView wallpaperName) {
        super(component, root);
        this.like = like;
        this.likeNum = likeNum;
        this.container = container;
        this.wallpaperName = wallpaperName;
    }
}
