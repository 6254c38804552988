package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of icon_back_layout_item: the layout declares no variables, so nothing is bound.
 */
public class IconBackItemBinding extends NoVariableBinding {

    public IconBackItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
