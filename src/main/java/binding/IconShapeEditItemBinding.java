package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of icon_shape_edit_item: the layout declares no variables, so nothing is bound.
 */
public class IconShapeEditItemBinding extends NoVariableBinding {

    public IconShapeEditItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
