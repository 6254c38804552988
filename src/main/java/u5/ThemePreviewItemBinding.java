/*
 * Holds the views of one theme preview item: the root row, the preview image and the title. Each
 * is a final field set once in the constructor, after the component and root go up to
 * StoreBinding.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of theme_preview_item: the views its mapper hands over. */
public class ThemePreviewItemBinding extends StoreBinding {
    /**
     * Gives each child view id a slot number: 1 for the preview image and 2 for the title. The
     * root row has no slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_preview_item_preview, 1);
        sViewsWithIds.put(R.id.theme_preview_item_title, 2);
    }

    public final android.widget.LinearLayout rootView;
    public final android.widget.ImageView preview;
    public final android.widget.TextView title;

    public ThemePreviewItemBinding(DataBindingComponent component, View root, android.widget.LinearLayout rootView, android.widget.ImageView preview, android.widget.TextView title) {
        super(component, root);
        this.rootView = rootView;
        this.preview = preview;
        this.title = title;
    }
}
