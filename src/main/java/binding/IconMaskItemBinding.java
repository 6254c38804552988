package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of icon_mask_layout_item: the layout declares no variables, so nothing is bound.
 */
public class IconMaskItemBinding extends NoVariableBinding {

    public IconMaskItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
