package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of mine_tab_activity (tab bar over a pager); it keeps no views of its own. */
public class MineTabActivityBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mine_tab_activity_tab_bar, 1);
        sViewsWithIds.put(R.id.mine_tab_activity_view_pager, 2);
    }

    public MineTabActivityBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root);
    }
}
