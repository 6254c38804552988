/*
 * Holds the toolbox_lib_activity_layout views a caller passes in, along with the id-to-slot table
 * handed to mapBindings. Being a MappedBinding, it binds no variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of toolbox_lib_activity_layout: the views its mapper hands over. */
public class ToolboxLibActivityLayoutBinding extends MappedBinding {
    /**
     * Content layout, toolbar, first list and second list take slots 1 to 4, so mapBindings' array
     * needs at least 5 entries. The toolbar gets no field here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbox_lib_activity_layout_content_layout, 1);
        sViewsWithIds.put(R.id.toolbox_lib_activity_layout_toolbar, 2);
        sViewsWithIds.put(R.id.toolbox_lib_activity_layout_first_list, 3);
        sViewsWithIds.put(R.id.toolbox_lib_activity_layout_second_list, 4);
    }

    public final androidx.recyclerview.widget.RecyclerView firstList;
    public final androidx.recyclerview.widget.RecyclerView secondList;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout contentLayout;

    /**
     * The parameter order (firstList, secondList, scrollView, contentLayout) is not the slot
     * order: contentLayout is slot 1 but comes last. scrollView has no slot in the table.
     */
    public ToolboxLibActivityLayoutBinding(DataBindingComponent component, View root, androidx.recyclerview.widget.RecyclerView firstList, androidx.recyclerview.widget.RecyclerView secondList, androidx.core.widget.NestedScrollView scrollView, android.widget.LinearLayout contentLayout) {
        super(component, root);
        this.firstList = firstList;
        this.secondList = secondList;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
    }
}
