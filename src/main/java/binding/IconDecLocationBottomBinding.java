package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of icon_dec_location_bottom_layout: the layout declares no variables, so nothing is bound.
 */
public class IconDecLocationBottomBinding extends NoVariableBinding {

    public IconDecLocationBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
