package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of color_scheme_dialog_test_layout: the layout declares no variables, so nothing is bound.
 */
public class ColorSchemeDialogBinding extends NoVariableBinding {

    public ColorSchemeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
