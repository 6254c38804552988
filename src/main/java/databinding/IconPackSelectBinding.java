package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import binding.NoVariableBinding;

import com.model.x.launcher.R;

/** Binding of lib_iconpack_select_layout: no variables, only the pack list is looked up. */
public class IconPackSelectBinding extends NoVariableBinding {
    public final RecyclerView iconPackList;

    public IconPackSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        iconPackList = root.findViewById(R.id.icon_pack_list);
    }
}
