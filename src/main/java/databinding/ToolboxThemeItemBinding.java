/*
 * Holds the toolbox_theme_item views a caller passes in, plus the id-to-slot table handed to
 * mapBindings. It binds no variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of toolbox_theme_item: the views its mapper hands over. */
public class ToolboxThemeItemBinding extends MappedBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbox_theme_item_preview, 1);
        // The table is keyed by id, so the order of the puts does not matter. The info layout
        // takes slot 3 although it is put second, and it gets no field.
        sViewsWithIds.put(R.id.toolbox_theme_item_info_layout, 3);
        sViewsWithIds.put(R.id.toolbox_theme_item_title, 2);
        sViewsWithIds.put(R.id.toolbox_theme_item_subtitle, 4);
    }

    public final android.widget.ImageView preview;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;

    /**
     * Preview, title and subtitle come from slots 1, 2 and 4. Slots reach 4, so the mapped array
     * needs 5 entries.
     */
    public ToolboxThemeItemBinding(DataBindingComponent component, View root, android.widget.ImageView preview, android.widget.TextView title, android.widget.TextView subtitle) {
        super(component, root);
        this.preview = preview;
        this.title = title;
        this.subtitle = subtitle;
    }
}
