/*
 * Holds the views of the simple store layout: four tab radio buttons for theme, wallpaper, live
 * and mine, their RadioGroup, and a ConstraintLayout kept as rootView. A static table indexes six
 * ids from 1 to 6. After StoreBinding takes the component and root, the constructor stores six
 * views.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of simple_store_layout: the views its mapper hands over. */
public class SimpleStoreLayoutBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container id is indexed, but no field holds it; the tab group and each of the four
        // tabs have fields.
        sViewsWithIds.put(R.id.simple_store_layout_container, 1);
        sViewsWithIds.put(R.id.simple_store_layout_tab_group, 2);
        sViewsWithIds.put(R.id.simple_store_layout_theme_tab, 3);
        sViewsWithIds.put(R.id.simple_store_layout_wallpaper_tab, 4);
        sViewsWithIds.put(R.id.simple_store_layout_live_tab, 5);
        sViewsWithIds.put(R.id.simple_store_layout_mine_tab, 6);
    }

    public final androidx.appcompat.widget.AppCompatRadioButton liveTab;
    public final androidx.appcompat.widget.AppCompatRadioButton mineTab;
    public final android.widget.RadioGroup tabGroup;
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.AppCompatRadioButton themeTab;
    public final androidx.appcompat.widget.AppCompatRadioButton wallpaperTab;

    /**
     * Parameters run live, mine, group, rootView, theme, wallpaper. Callers must match this order
     * rather than the table's; the four tabs share a type, so a mix-up compiles.
     */
    public SimpleStoreLayoutBinding(DataBindingComponent component, View root, androidx.appcompat.widget.AppCompatRadioButton liveTab, androidx.appcompat.widget.AppCompatRadioButton mineTab, android.widget.RadioGroup tabGroup, androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatRadioButton themeTab, androidx.appcompat.widget.AppCompatRadioButton wallpaperTab) {
        super(component, root);
        this.liveTab = liveTab;
        this.mineTab = mineTab;
        this.tabGroup = tabGroup;
        this.rootView = rootView;
        this.themeTab = themeTab;
        this.wallpaperTab = wallpaperTab;
    }
}
