/*
 * Keeps only the list view of toolbox_theme_layout, plus the id-to-slot table a caller gives to
 * mapBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of toolbox_theme_layout: the views its mapper hands over. */
public class ToolboxThemeLayoutBinding extends MappedBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title takes slot 1 but gets no field. The list is slot 2, so the mapped array needs
        // at least 3 entries.
        sViewsWithIds.put(R.id.toolbox_theme_layout_title, 1);
        sViewsWithIds.put(R.id.toolbox_theme_layout_list, 2);
    }

    public final androidx.recyclerview.widget.RecyclerView list;

    public ToolboxThemeLayoutBinding(DataBindingComponent component, View root, androidx.recyclerview.widget.RecyclerView list) {
        super(component, root);
        this.list = list;
    }
}
