package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the native-ad template layout gnt_medium_template_view: no variables, so nothing is bound. Ads never
 * show; the binding only attaches to the layout's root views.
 */
public class GntMediumTemplateViewBinding extends ViewDataBinding {

    public GntMediumTemplateViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        for (View root : roots) {
            setRootTag(root);
        }
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
