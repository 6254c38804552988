/*
 * Holds the preview ImageView of one theme preview item, which the constructor stores after
 * StoreBinding takes the component and root. The static table indexes its id as 1.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of theme_pre_item: the views its mapper hands over. */
public class ThemePreItemBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_pre_item_preview, 1);
    }

    public final android.widget.ImageView preview;

    public ThemePreItemBinding(DataBindingComponent component, View root, android.widget.ImageView preview) {
        super(component, root);
        this.preview = preview;
    }
}
