package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of color_scheme_dialog_test_layout_item: the layout declares no variables, so nothing is bound.
 */
public class ColorSchemeItemBinding extends NoVariableBinding {

    public ColorSchemeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
