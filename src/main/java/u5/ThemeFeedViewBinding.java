/*
 * Holds the views of the theme feed, a divider and the feed RecyclerView, which the constructor
 * stores after StoreBinding takes the component and root. The static table indexes the divider id
 * as 1 and the list id as 2.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of theme_feed_view: the views its mapper hands over. */
public class ThemeFeedViewBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_feed_view_divider, 1);
        sViewsWithIds.put(R.id.theme_feed_view_feed_list, 2);
    }

    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView feedList;

    public ThemeFeedViewBinding(DataBindingComponent component, View root, android.view.View divider, androidx.recyclerview.widget.RecyclerView feedList) {
        super(component, root);
        this.divider = divider;
        this.feedList = feedList;
    }
}
