/*
 * Inflates lib_icon_edit_item and keeps its icon and text views, found by id, next to the root for
 * the caller to fill.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.model.x.launcher.R;

/** Views of lib_icon_edit_item: one cell of the option grid. */
public final class IconEditItemBinding implements ViewBinding {
    public final View root;
    public final ImageView icon;
    public final TextView text;

    private IconEditItemBinding(View root) {
        this.root = root;
        icon = root.findViewById(R.id.option_icon);
        text = root.findViewById(R.id.option_text);
    }

    public static IconEditItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true, the inflater hands back parent, so root is parent and both lookups
        // run over its whole subtree.
        return new IconEditItemBinding(inflater.inflate(R.layout.lib_icon_edit_item, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
