package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;

import u5.StoreBinding;

/**
 * The shape editor's view of icon_shape_item: one radio cell. The theme store's mapper builds
 * u5.IconShapeItemBinding for that layout.
 */
public abstract class IconShapeItemBinding extends StoreBinding {
    protected IconShapeItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public abstract AppCompatRadioButton getRadio();
}
