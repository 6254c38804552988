package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of wallpaper_feed_item_view: the views its mapper hands over. */
public class WallpaperFeedItemViewBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_wallpaper, 1);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_prime_icon, 2);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_like_layout, 3);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_like_icon, 4);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_like_num, 5);
    }

    public final android.widget.ImageView likeIcon;
    public final android.widget.TextView likeNum;
    public final android.widget.ImageView primeIcon;
    public final android.widget.ImageView wallpaper;
    public final android.widget.LinearLayout likeLayout;

    public WallpaperFeedItemViewBinding(DataBindingComponent component, View root, android.widget.ImageView likeIcon, android.widget.TextView likeNum, android.widget.ImageView primeIcon, android.widget.ImageView wallpaper, android.widget.LinearLayout likeLayout) {
        super(component, root);
        this.likeIcon = likeIcon;
        this.likeNum = likeNum;
        this.primeIcon = primeIcon;
        this.wallpaper = wallpaper;
        this.likeLayout = likeLayout;
    }
}
