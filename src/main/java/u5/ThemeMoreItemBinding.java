/*
 * Holds the single view of a theme more item, its TextView, which the constructor stores after
 * StoreBinding takes the component and root. The static table indexes that text id as 1.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of theme_more_item: the views its mapper hands over. */
public class ThemeMoreItemBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_more_item_more_text, 1);
    }

    public final android.widget.TextView moreText;

    public ThemeMoreItemBinding(DataBindingComponent component, View root, android.widget.TextView moreText) {
        super(component, root);
        this.moreText = moreText;
    }
}
