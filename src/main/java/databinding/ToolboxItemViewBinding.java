/*
 * Holds the toolbox_item_view views a caller passes in, together with the id-to-slot table that
 * caller gives to mapBindings. It binds no variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of toolbox_item_view: the views its mapper hands over. */
public class ToolboxItemViewBinding extends MappedBinding {
    /**
     * Maps each view id to the index in mapBindings' result array where that view is stored. Slots
     * go up to 3, so that array needs at least 4 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbox_item_view_wrap_view, 1);
        sViewsWithIds.put(R.id.toolbox_item_view_icon, 2);
        sViewsWithIds.put(R.id.toolbox_item_view_title, 3);
    }

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    public final com.welrovan.toolboxlib.views.ToolboxWrapView wrapView;

    /**
     * Arguments go by position, not slot. The wrap view is slot 1 but comes last, and rootLayout
     * has no slot at all.
     */
    public ToolboxItemViewBinding(DataBindingComponent component, View root, android.widget.LinearLayout rootLayout, android.widget.ImageView icon, android.widget.TextView title, com.welrovan.toolboxlib.views.ToolboxWrapView wrapView) {
        super(component, root);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.wrapView = wrapView;
    }
}
