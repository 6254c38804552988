package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of color_picker_hue_bottom_layout: the layout declares no variables, so nothing is bound.
 */
public class ColorPickerHueBinding extends NoVariableBinding {

    public ColorPickerHueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
