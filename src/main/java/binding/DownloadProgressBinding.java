package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_download_progress: the layout declares no variables, so nothing is bound.
 */
public class DownloadProgressBinding extends NoVariableBinding {

    public DownloadProgressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
