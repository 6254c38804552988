/*
 * Wraps an already inflated option grid container and looks up its RecyclerView. bind does no
 * inflation, so root must contain rcv_options, or rcvOptions is null.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.model.x.launcher.R;

/** Views of lib_icon_edit_fragment_container: the option grid. */
public final class IconEditContainerBinding implements ViewBinding {
    public final View root;
    public final RecyclerView rcvOptions;

    private IconEditContainerBinding(View root) {
        this.root = root;
        rcvOptions = root.findViewById(R.id.rcv_options);
    }

    public static IconEditContainerBinding bind(View root) {
        return new IconEditContainerBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
