/*
 * Binds the theme tab screen: the tab bar, theme spinner, test-mode switch, extra panel, extra
 * button and view pager. These are final fields set once in the constructor. The class also
 * implements ThemePagerHost.PagerBinding, so that host can reach the pager without knowing this
 * class.
 */
package u5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of theme_tab_activity: the views its mapper hands over. */
public class ThemeTabActivityBinding extends StoreBinding implements theme.ThemePagerHost.PagerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow the layout ids, from 1 for the tab bar to 6 for the view pager. The
        // constructor takes the views in its own order, not in slot order.
        sViewsWithIds.put(R.id.theme_tab_activity_tab_bar, 1);
        sViewsWithIds.put(R.id.theme_tab_activity_extra_button, 2);
        sViewsWithIds.put(R.id.theme_tab_activity_theme_spinner, 3);
        sViewsWithIds.put(R.id.theme_tab_activity_test_mode_switch, 4);
        sViewsWithIds.put(R.id.theme_tab_activity_extra_panel, 5);
        sViewsWithIds.put(R.id.theme_tab_activity_view_pager, 6);
    }

    public final com.welrovan.theme.store.ThemeTab tabBar;
    public final android.widget.Spinner themeSpinner;
    public final com.google.android.material.switchmaterial.SwitchMaterial testModeSwitch;
    public final android.widget.ImageView extraPanel;
    public final android.widget.ImageView extraButton;
    public final androidx.viewpager.widget.ViewPager viewPager;

    public ThemeTabActivityBinding(DataBindingComponent component, View root, com.welrovan.theme.store.ThemeTab tabBar, android.widget.Spinner themeSpinner, com.google.android.material.switchmaterial.SwitchMaterial testModeSwitch, android.widget.ImageView extraPanel, android.widget.ImageView extraButton, androidx.viewpager.widget.ViewPager viewPager) {
        super(component, root);
        this.tabBar = tabBar;
        this.themeSpinner = themeSpinner;
        this.testModeSwitch = testModeSwitch;
        this.extraPanel = extraPanel;
        this.extraButton = extraButton;
        this.viewPager = viewPager;
    }

    /**
     * Fulfils PagerBinding by returning the pager passed at construction, so the host and this
     * binding share one ViewPager.
     */
    @Override
    public androidx.viewpager.widget.ViewPager getViewPager() {
        return viewPager;
    }
}
