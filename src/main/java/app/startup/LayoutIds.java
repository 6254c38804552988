/*
 * Builds a static map from layout resource ids to name keys of the form "layout/<name>_0". The map
 * is filled once, when the class is initialised. The class is abstract and holds only this map.
 */
package app.startup;

import com.model.x.launcher.R;

import java.util.HashMap;

import app.mapping.LayoutKeyMapper;

public abstract class LayoutIds {
    /**
     * 22 entries come from eleven putPair calls of two each; HashMap rounds the capacity up to 32
     * with a threshold of 24, so filling it never rehashes, but adding more pairs should raise
     * this number too.
     */
    public static final HashMap layoutNames = new HashMap(22);

    // Each call registers two layouts under their "layout/<name>_0" keys.
    static {
        // putPair takes the first layout id, the map, that id's key, then the second layout id and
        // its key, so each key must sit directly after its own id.
        LayoutKeyMapper.putPair(R.layout.activity_main, layoutNames, "layout/activity_main_0", R.layout.item_icon_config, "layout/item_icon_config_0");
        LayoutKeyMapper.putPair(R.layout.lib_color_edit_bottom_container, layoutNames, "layout/lib_color_edit_bottom_container_0", R.layout.lib_color_select_fragment_layout, "layout/lib_color_select_fragment_layout_0");
        LayoutKeyMapper.putPair(R.layout.lib_decoration_config_bottom_container, layoutNames, "layout/lib_decoration_config_bottom_container_0", R.layout.lib_decoration_display_item, "layout/lib_decoration_display_item_0");
        LayoutKeyMapper.putPair(R.layout.lib_glossy_config_bottom_container, layoutNames, "layout/lib_glossy_config_bottom_container_0", R.layout.lib_home_activity_layout, "layout/lib_home_activity_layout_0");
        LayoutKeyMapper.putPair(R.layout.lib_icon_edit_fragment_container, layoutNames, "layout/lib_icon_edit_fragment_container_0", R.layout.lib_icon_edit_item_layout, "layout/lib_icon_edit_item_layout_0");
        LayoutKeyMapper.putPair(R.layout.lib_icon_preview_layout, layoutNames, "layout/lib_icon_preview_layout_0", R.layout.lib_iconpack_select_layout, "layout/lib_iconpack_select_layout_0");
        LayoutKeyMapper.putPair(R.layout.lib_image_select_container, layoutNames, "layout/lib_image_select_container_0", R.layout.lib_item_icon_preview, "layout/lib_item_icon_preview_0");
        LayoutKeyMapper.putPair(R.layout.lib_logo_blur_bottom_container, layoutNames, "layout/lib_logo_blur_bottom_container_0", R.layout.lib_logo_edit_bottom_container, "layout/lib_logo_edit_bottom_container_0");
        LayoutKeyMapper.putPair(R.layout.lib_long_shadow_bottom_container, layoutNames, "layout/lib_long_shadow_bottom_container_0", R.layout.lib_seekbar_container, "layout/lib_seekbar_container_0");
        LayoutKeyMapper.putPair(R.layout.lib_shadow_bottom_container, layoutNames, "layout/lib_shadow_bottom_container_0", R.layout.lib_shape_edit_bottom_container, "layout/lib_shape_edit_bottom_container_0");
        // This last pair brings the total to the 22 entries the capacity was sized for.
        LayoutKeyMapper.putPair(R.layout.lib_stroke_bottom_container, layoutNames, "layout/lib_stroke_bottom_container_0", R.layout.lib_texture_config_bottom_container, "layout/lib_texture_config_bottom_container_0");
    }
}
