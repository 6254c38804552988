package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of layout_wp_detail_fragment: the views its mapper hands over. */
public class LayoutWpDetailFragmentBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_title, 1);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_name_text, 2);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_size_text, 3);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_like_icon, 4);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_recommend_list, 5);
    }

    public final android.widget.ImageView likeIcon;
    public final android.widget.TextView sizeText;
    public final androidx.recyclerview.widget.RecyclerView recommendList;
    public final android.widget.TextView nameText;

    public LayoutWpDetailFragmentBinding(DataBindingComponent component, View root, android.widget.ImageView likeIcon, android.widget.TextView sizeText, androidx.recyclerview.widget.RecyclerView recommendList, android.widget.TextView nameText) {
        super(component, root);
        this.likeIcon = likeIcon;
        this.sizeText = sizeText;
        this.recommendList = recommendList;
        this.nameText = nameText;
    }
}
