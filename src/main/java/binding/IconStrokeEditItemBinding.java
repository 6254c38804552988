package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of icon_stroke_edit_item: the layout declares no variables, so nothing is bound.
 */
public class IconStrokeEditItemBinding extends NoVariableBinding {

    public IconStrokeEditItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
