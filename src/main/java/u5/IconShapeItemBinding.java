/*
 * Binding of an icon shape item whose only stored view is a radio button passed in by its caller.
 * getRadio() returns that button to code typed against databinding.IconShapeItemBinding. The
 * static id table stays empty.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of icon_shape_item: the views its mapper hands over. */
public class IconShapeItemBinding extends databinding.IconShapeItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public final androidx.appcompat.widget.AppCompatRadioButton rootView;

    public IconShapeItemBinding(DataBindingComponent component, View root, androidx.appcompat.widget.AppCompatRadioButton rootView) {
        super(component, root);
        this.rootView = rootView;
    }

    @Override
    public androidx.appcompat.widget.AppCompatRadioButton getRadio() {
        return rootView;
    }
}
