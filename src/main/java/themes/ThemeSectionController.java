/*
 * Holds the theme section's state with no behaviour of its own: tab titles, option lists keyed by
 * string, the current theme, the selected option, and the adapter, tabs and pager that show them.
 */
package themes;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.resource.ThemeOption;
import option.ThemeContext;

/** The theme section: options grouped into tabs, one pager page per tab. */
public class ThemeSectionController {
    public final ArrayList<CharSequence> tabTitles = new ArrayList<>();
    public final HashMap<String, ArrayList<ThemeOption>> tabGroups = new HashMap<>();
    public ThemeContext currentTheme;
    public ThemeOption selectedItem;
    public RecyclerView.Adapter<?> adapter;
    public TabLayout tabLayout;
    public ViewPager2 pager;
}
