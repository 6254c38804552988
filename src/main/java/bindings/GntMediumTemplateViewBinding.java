package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.NoVariableBinding;

/**
 * Binding of the native-ad template layout gnt_medium_template_view: no variables, so nothing is bound. Ads never
 * show; the binding only attaches to the layout's root views.
 */
public class GntMediumTemplateViewBinding extends NoVariableBinding {

    public GntMediumTemplateViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots);
    }
}
