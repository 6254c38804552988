package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of icon_pack_edit_item: the layout declares no variables, so nothing is bound.
 */
public class IconPackEditItemBinding extends NoVariableBinding {

    public IconPackEditItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
