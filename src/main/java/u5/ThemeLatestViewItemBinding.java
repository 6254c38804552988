/*
 * Holds the views of one latest-theme item: preview image, prime icon, like layout, like icon,
 * like count and theme name. The constructor stores them after StoreBinding takes the component
 * and root.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of theme_latest_view_item: the views its mapper hands over. */
public class ThemeLatestViewItemBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Seven ids get the indexes 1 to 7. Most use short shared names with no layout prefix;
        // only the info layout id carries one.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.prime_icon, 2);
        sViewsWithIds.put(R.id.theme_latest_view_item_info_layout, 3);
        sViewsWithIds.put(R.id.theme_name, 4);
        sViewsWithIds.put(R.id.theme_like, 5);
        sViewsWithIds.put(R.id.theme_like_icon, 6);
        sViewsWithIds.put(R.id.theme_like_num, 7);
    }

    /**
     * Field names differ from the id names, so which view lands in which field depends only on the
     * order of the caller's arguments.
     */
    public final com.liveeffectlib.views.RoundImageView themePreview;
    public final android.widget.ImageView primeIcon;
    public final android.widget.LinearLayout likeLayout;
    public final android.widget.ImageView likeView;
    public final android.widget.TextView likeCountView;
    public final android.widget.TextView themeName;

    public ThemeLatestViewItemBinding(DataBindingComponent component, View root, com.liveeffectlib.views.RoundImageView themePreview, android.widget.ImageView primeIcon, android.widget.LinearLayout likeLayout, android.widget.ImageView likeView, android.widget.TextView likeCountView, android.widget.TextView themeName) {
        super(component, root);
        this.themePreview = themePreview;
        this.primeIcon = primeIcon;
        this.likeLayout = likeLayout;
        this.likeView = likeView;
        this.likeCountView = likeCountView;
        this.themeName = themeName;
    }
}
