package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of icon_dec_layout_item: the layout declares no variables, so nothing is bound.
 */
public class IconDecItemBinding extends NoVariableBinding {

    public IconDecItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
