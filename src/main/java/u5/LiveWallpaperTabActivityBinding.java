/*
 * Holds the views of the live wallpaper tab screen: a back button, a ThemeTab bar and a ViewPager,
 * which the constructor stores after StoreBinding takes the component and root. A static table
 * indexes the tab bar, back button and pager ids as 1, 2 and 3.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of live_wallpaper_tab_activity: the views its mapper hands over. */
public class LiveWallpaperTabActivityBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_wallpaper_tab_activity_tab_bar, 1);
        sViewsWithIds.put(R.id.live_wallpaper_tab_activity_back_button, 2);
        sViewsWithIds.put(R.id.live_wallpaper_tab_activity_view_pager, 3);
    }

    public final android.widget.ImageView backButton;
    public final com.welrovan.theme.store.ThemeTab tabBar;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Parameters run back button, tab bar, pager, which is not the table's order.
     */
    public LiveWallpaperTabActivityBinding(DataBindingComponent component, View root, android.widget.ImageView backButton, com.welrovan.theme.store.ThemeTab tabBar, androidx.viewpager.widget.ViewPager viewPager) {
        super(component, root);
        this.backButton = backButton;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }
}
