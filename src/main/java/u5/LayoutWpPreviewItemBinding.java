package u5;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_wp_preview_item, a layout of one or more root views (all of them tagged). */
public class LayoutWpPreviewItemBinding extends StoreBinding {
    public LayoutWpPreviewItemBinding(DataBindingComponent component, View[] roots) {
        super(component, roots[0]);
        setRootTag(roots);
    }
}
