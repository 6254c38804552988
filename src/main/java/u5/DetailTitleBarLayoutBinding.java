/*
 * Holds the binding of the detail title bar layout. A static table gives the back button and title
 * ids the indexes 1 and 2, and the only view the constructor takes is the back button.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of detail_title_bar_layout: the views its mapper hands over. */
public class DetailTitleBarLayoutBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.detail_title_bar_layout_back_button, 1);
        sViewsWithIds.put(R.id.detail_title_bar_layout_title, 2);
    }

    public final android.widget.ImageView backButton;

    public DetailTitleBarLayoutBinding(DataBindingComponent component, View root, android.widget.ImageView backButton) {
        super(component, root);
        this.backButton = backButton;
    }
}
