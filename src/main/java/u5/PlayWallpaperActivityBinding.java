/*
 * Holds the views of the play wallpaper screen: ThemeTab bar, test mode switch, ViewPager, extra
 * button and back button. A static table indexes six ids from 1 to 6. After StoreBinding takes the
 * component and root, the constructor keeps five views in final fields.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of play_wallpaper_activity: the views its mapper hands over. */
public class PlayWallpaperActivityBinding extends StoreBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.play_wallpaper_activity_tab_bar, 1);
        sViewsWithIds.put(R.id.play_wallpaper_activity_back_button, 2);
        sViewsWithIds.put(R.id.play_wallpaper_activity_test_mode_switch, 3);
        // The search button id is indexed but has no field here.
        sViewsWithIds.put(R.id.play_wallpaper_activity_search_button, 4);
        sViewsWithIds.put(R.id.play_wallpaper_activity_view_pager, 5);
        sViewsWithIds.put(R.id.play_wallpaper_activity_extra_button, 6);
    }

    public final com.welrovan.theme.store.ThemeTab tabBar;
    public final com.google.android.material.switchmaterial.SwitchMaterial testModeSwitch;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.ImageView extraButton;
    public final android.widget.ImageView backButton;

    /**
     * Arguments follow this order: tab bar, switch, pager, extra button, back button. The table,
     * by contrast, lists the back button second.
     */
    public PlayWallpaperActivityBinding(DataBindingComponent component, View root, com.welrovan.theme.store.ThemeTab tabBar, com.google.android.material.switchmaterial.SwitchMaterial testModeSwitch, androidx.viewpager.widget.ViewPager viewPager, android.widget.ImageView extraButton, android.widget.ImageView backButton) {
        super(component, root);
        this.tabBar = tabBar;
        this.testModeSwitch = testModeSwitch;
        this.viewPager = viewPager;
        this.extraButton = extraButton;
        this.backButton = backButton;
    }
}
