/*
 * Holds the views of the theme library search screen: back and clear buttons, the search edit box,
 * a result list, and a scroll view of filter groups for style, shape, colour, life and other. A
 * static table indexes twenty-two ids from 1 to 22. After StoreBinding takes the component and
 * root, the constructor stores fourteen views in final fields.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of theme_lib_search_layout: the views its mapper hands over. */
public class ThemeLibSearchLayoutBinding extends StoreBinding {
    /**
     * Built once when the class loads and shared by all instances.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The search bar and edit frame ids are indexed but have no fields; back, edit and clear
        // do have fields.
        sViewsWithIds.put(R.id.theme_lib_search_layout_search_bar, 1);
        sViewsWithIds.put(R.id.theme_lib_search_layout_search_back, 2);
        sViewsWithIds.put(R.id.theme_lib_search_layout_edit_frame, 3);
        sViewsWithIds.put(R.id.theme_lib_search_layout_search_edit, 4);
        sViewsWithIds.put(R.id.theme_lib_search_layout_search_clear, 5);
        sViewsWithIds.put(R.id.theme_lib_search_layout_search_result_list, 6);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_layout, 7);
        // Each filter group has three ids: a container, a title and a flow layout. None of the
        // five containers gets a field.
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_style, 8);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_style_title, 9);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_style_fl, 10);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_shape, 11);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_shape_title, 12);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_shape_fl, 13);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_color, 14);
        // The colour group's title is indexed but, unlike the style, shape, life and other titles,
        // has no field.
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_color_title, 15);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_color_fl, 16);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_life, 17);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_life_title, 18);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_life_fl, 19);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_other, 20);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_other_title, 21);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_other_fl, 22);
    }

    public final android.widget.ImageView searchBack;
    public final android.widget.ImageView searchClear;
    public final com.liveeffectlib.views.BackEditText searchEdit;
    public final com.welrovan.theme.store.util.FlowLayout popFilterColorFl;
    public final com.welrovan.theme.store.util.FlowLayout popFilterLifeFl;
    public final android.widget.TextView popFilterLifeTitle;
    public final com.welrovan.theme.store.util.FlowLayout popFilterOtherFl;
    public final android.widget.TextView popFilterOtherTitle;
    public final com.welrovan.theme.store.util.FlowLayout popFilterShapeFl;
    public final android.widget.TextView popFilterShapeTitle;
    public final com.welrovan.theme.store.util.FlowLayout popFilterStyleFl;
    public final android.widget.TextView popFilterStyleTitle;
    public final androidx.recyclerview.widget.RecyclerView searchResultList;
    /**
     * Field for the scroll view indexed as 7; it is the last constructor parameter.
     */
    public final android.widget.ScrollView popFilterLayout;

    /**
     * The five FlowLayouts and four title TextViews share types, so passing them in any other
     * order compiles yet fills the wrong fields. The order here is: colour, life, life title,
     * other, other title, shape, shape title, style, style title.
     */
    public ThemeLibSearchLayoutBinding(DataBindingComponent component, View root, android.widget.ImageView searchBack, android.widget.ImageView searchClear, com.liveeffectlib.views.BackEditText searchEdit, com.welrovan.theme.store.util.FlowLayout popFilterColorFl, com.welrovan.theme.store.util.FlowLayout popFilterLifeFl, android.widget.TextView popFilterLifeTitle, com.welrovan.theme.store.util.FlowLayout popFilterOtherFl, android.widget.TextView popFilterOtherTitle, com.welrovan.theme.store.util.FlowLayout popFilterShapeFl, android.widget.TextView popFilterShapeTitle, com.welrovan.theme.store.util.FlowLayout popFilterStyleFl, android.widget.TextView popFilterStyleTitle, androidx.recyclerview.widget.RecyclerView searchResultList, android.widget.ScrollView popFilterLayout) {
        super(component, root);
        this.searchBack = searchBack;
        this.searchClear = searchClear;
        this.searchEdit = searchEdit;
        this.popFilterColorFl = popFilterColorFl;
        this.popFilterLifeFl = popFilterLifeFl;
        this.popFilterLifeTitle = popFilterLifeTitle;
        this.popFilterOtherFl = popFilterOtherFl;
        this.popFilterOtherTitle = popFilterOtherTitle;
        this.popFilterShapeFl = popFilterShapeFl;
        this.popFilterShapeTitle = popFilterShapeTitle;
        this.popFilterStyleFl = popFilterStyleFl;
        this.popFilterStyleTitle = popFilterStyleTitle;
        this.searchResultList = searchResultList;
        this.popFilterLayout = popFilterLayout;
    }
}
