/*
 * A static map is filled once when the class loads, with twelve entries. Each entry maps a binding
 * tag to the generated layout resource of the same base name.
 */
package lookup;

import com.model.x.launcher.R;

import java.util.HashMap;

/**
 * Layout ids of the com.android.wallpaper module by binding tag ("layout/<name>_0").
 */
public final class LayoutIds {
    /**
     * Capacity 12 rounds up to 16 buckets with a resize threshold of 12, so the twelve entries
     * below fit without rehashing.
     */
    public static final HashMap<String, Integer> keys = new HashMap<>(12);

    static {
        // Lookups must match the whole tag: "layout/dialog_download_progress" without "_0" gets
        // null.
        keys.put("layout/color_picker_hue_bottom_layout_0", R.layout.color_picker_hue_bottom_layout);
        keys.put("layout/color_scheme_dialog_test_layout_0", R.layout.color_scheme_dialog_test_layout);
        keys.put("layout/color_scheme_dialog_test_layout_item_0", R.layout.color_scheme_dialog_test_layout_item);
        keys.put("layout/dialog_download_progress_0", R.layout.dialog_download_progress);
        keys.put("layout/icon_back_layout_item_0", R.layout.icon_back_layout_item);
        keys.put("layout/icon_dec_layout_item_0", R.layout.icon_dec_layout_item);
        keys.put("layout/icon_dec_location_bottom_layout_0", R.layout.icon_dec_location_bottom_layout);
        keys.put("layout/icon_mask_layout_item_0", R.layout.icon_mask_layout_item);
        keys.put("layout/icon_pack_edit_item_0", R.layout.icon_pack_edit_item);
        keys.put("layout/icon_shadow_edit_bottom_layout_0", R.layout.icon_shadow_edit_bottom_layout);
        keys.put("layout/icon_shape_edit_item_0", R.layout.icon_shape_edit_item);
        keys.put("layout/icon_stroke_edit_item_0", R.layout.icon_stroke_edit_item);
    }

    /**
     * Nothing creates an instance; only the static map is read.
     */
    private LayoutIds() {
    }
}
