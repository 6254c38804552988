package u5;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shared base of the icon-sheet bindings (shape, colour, colour-config and decoration items and
 * tabs, theme icon shape layout): none of them exposes views or variables of its own.
 */
public abstract class IconSheetBinding extends ViewDataBinding {

    protected IconSheetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
