package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of icon_shadow_edit_bottom_layout: the layout declares no variables, so nothing is bound.
 */
public class IconShadowEditBottomBinding extends NoVariableBinding {

    public IconShadowEditBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
