/*
 * Binds one wallpaper feed item: the picture, the tag1 icon, the like layout, the like icon and
 * the like count text. These five views arrive through the constructor and stay as final fields
 * beside the root given to StoreBinding.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of wallpaper_feed_item_view: the views its mapper hands over. */
public class WallpaperFeedItemViewBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Five slots for five fields. The field names differ from the id names, so the match
        // between them is set by whoever calls the constructor.
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_wallpaper, 1);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_prime_icon, 2);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_like_layout, 3);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_like_icon, 4);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_like_num, 5);
    }

    public final android.widget.ImageView likeView;
    public final android.widget.TextView likeCountView;
    public final android.widget.ImageView tag1;
    public final android.widget.ImageView picture;
    public final android.widget.LinearLayout likeLayout;

    /**
     * The parameters come in a different order from the slot table, with the like views first and
     * the like layout last. Callers must follow this order, or views of the same type can end up
     * swapped without any error.
     */
    public WallpaperFeedItemViewBinding(DataBindingComponent component, View root, android.widget.ImageView likeView, android.widget.TextView likeCountView, android.widget.ImageView tag1, android.widget.ImageView picture, android.widget.LinearLayout likeLayout) {
        super(component, root);
        this.likeView = likeView;
        this.likeCountView = likeCountView;
        this.tag1 = tag1;
        this.picture = picture;
        this.likeLayout = likeLayout;
    }
}
