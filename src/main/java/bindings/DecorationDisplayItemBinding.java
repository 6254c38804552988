/*
 * Data binding for one cell of the decoration strip. The base class tags the root, then the icon,
 * selection mark, add button and edit button are each looked up by id once.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

import com.model.x.launcher.R;

/** Binding of lib_decoration_display_item, one cell of the decoration strip: no variables. */
public class DecorationDisplayItemBinding extends NoVariableBinding {
    public final ImageView iconView;
    public final View selectedIndicator;
    public final ImageView addButton;
    public final ImageView editButton;

    public DecorationDisplayItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Lookups reach only views inside root. A view missing from the layout stays null.
        iconView = root.findViewById(R.id.icon_view);
        selectedIndicator = root.findViewById(R.id.selected_indicator);
        addButton = root.findViewById(R.id.add_button);
        editButton = root.findViewById(R.id.edit_button);
    }
}
