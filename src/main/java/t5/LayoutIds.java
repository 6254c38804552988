/*
 * Maps each binding tag of the theme store module to its layout resource id. The map is filled
 * once, in a static initializer, when the class is first used. A lookup returns the int id for a
 * tag, for example R.layout.theme_more_item for "layout/theme_more_item_0".
 */
package t5;

import com.model.x.launcher.R;

import java.util.HashMap;

/** Layout ids of the theme store module by binding tag ("layout/<name>_0"). */
public final class LayoutIds {
    /**
     * A capacity of 25 rounds up to a 32-slot table with a resize threshold of 24, so adding the
     * 25th entry resizes the table once.
     */
    public static final HashMap<String, Integer> ids = new HashMap<>(25);

    static {
        // Every key follows the same pattern. A tag missing from the map makes get return null, so
        // each new layout needs its own line here.
        ids.put("layout/detail_title_bar_layout_0", R.layout.detail_title_bar_layout);
        ids.put("layout/icon_shape_item_0", R.layout.icon_shape_item);
        ids.put("layout/layout_wallpaper_new_detail_activity_0", R.layout.layout_wallpaper_new_detail_activity);
        ids.put("layout/layout_wp_detail_fragment_0", R.layout.layout_wp_detail_fragment);
        ids.put("layout/layout_wp_preview_item_0", R.layout.layout_wp_preview_item);
        ids.put("layout/live_wallpaper_tab_activity_0", R.layout.live_wallpaper_tab_activity);
        ids.put("layout/mine_tab_activity_0", R.layout.mine_tab_activity);
        ids.put("layout/play_wallpaper_activity_0", R.layout.play_wallpaper_activity);
        ids.put("layout/set_wallpaper_activity_0", R.layout.set_wallpaper_activity);
        ids.put("layout/simple_store_layout_0", R.layout.simple_store_layout);
        ids.put("layout/theme_detail_layout_0", R.layout.theme_detail_layout);
        ids.put("layout/theme_feed_view_0", R.layout.theme_feed_view);
        ids.put("layout/theme_latest_view_item_0", R.layout.theme_latest_view_item);
        ids.put("layout/theme_lib_search_layout_0", R.layout.theme_lib_search_layout);
        ids.put("layout/theme_more_item_0", R.layout.theme_more_item);
        ids.put("layout/theme_pre_item_0", R.layout.theme_pre_item);
        ids.put("layout/theme_preview_config_layout_0", R.layout.theme_preview_config_layout);
        ids.put("layout/theme_preview_item_0", R.layout.theme_preview_item);
        ids.put("layout/theme_preview_layout_0", R.layout.theme_preview_layout);
        ids.put("layout/theme_tab_activity_0", R.layout.theme_tab_activity);
        ids.put("layout/wallpaper_category_view_0", R.layout.wallpaper_category_view);
        ids.put("layout/wallpaper_each_category_activity_0", R.layout.wallpaper_each_category_activity);
        ids.put("layout/wallpaper_feed_item_view_0", R.layout.wallpaper_feed_item_view);
        ids.put("layout/wallpaper_latest_view_list_0", R.layout.wallpaper_latest_view_list);
        ids.put("layout/wallpaper_preview_bottom_bar_layout_0", R.layout.wallpaper_preview_bottom_bar_layout);
    }

    /**
     * The private constructor leaves the class as a holder for the static map alone.
     */
    private LayoutIds() {
    }
}
