package u5;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.MappedBinding;

/** A binding of the theme store's layouts (com.welrovan.theme.DataBinderMapperImpl). */
public abstract class StoreBinding extends MappedBinding {
    public long mDirtyFlags;

    protected StoreBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
