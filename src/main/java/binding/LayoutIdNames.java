/*
 * Maps each toolbox data-binding layout tag (the layout name with a "layout/" prefix and a "_0"
 * suffix) to its R.layout id. The map is filled once in a static block.
 */
package binding;

import com.model.x.launcher.R;

import java.util.HashMap;

/** Layout ids of the toolbox module by binding tag ("layout/<name>_0"). */
public final class LayoutIdNames {
    /**
     * A tag not listed here gets null from get.
     */
    public static final HashMap<String, Integer> ids = new HashMap<>(7);

    static {
        ids.put("layout/toolbox_item_view_0", R.layout.toolbox_item_view);
        ids.put("layout/toolbox_lib_activity_layout_0", R.layout.toolbox_lib_activity_layout);
        ids.put("layout/toolbox_theme_item_0", R.layout.toolbox_theme_item);
        ids.put("layout/toolbox_theme_layout_0", R.layout.toolbox_theme_layout);
        ids.put("layout/toolbox_wallpaper_item_0", R.layout.toolbox_wallpaper_item);
        ids.put("layout/toolbox_wallpaper_layout_0", R.layout.toolbox_wallpaper_layout);
        ids.put("layout/toolbox_weather_ios14_widget_layout_0", R.layout.toolbox_weather_ios14_widget_layout);
    }

    private LayoutIdNames() {
    }
}
