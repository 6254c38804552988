/*
 * Builds, once when the class is initialised, a static table from layout tag strings to layout
 * resource ids, which DataBinderMapperImpl.getLayoutId reads to turn a view's tag into a layout
 * id. Most entries are handed two at a time to LayoutKeyMapper.putPair together with the table,
 * and the rest are written with direct put calls. Only the static block below writes to the table;
 * getLayoutId only reads it.
 */
package com.jallevia.launcher;

import com.model.x.launcher.R;

import maps.LayoutKeyMapper;

import java.util.HashMap;

/**
 * Declared abstract and holding only a static field and a static block, so it is used purely
 * through DataBinderMapperImpl$InnerLayoutIdLookup.sKeys. The 53 given as the map's initial
 * capacity equals the number of tag strings written in the block below: 48 across the 24 putPair
 * calls plus 5 direct puts.
 */
abstract class DataBinderMapperImpl$InnerLayoutIdLookup {

  // Maps layout tags to layout resource ids.
  static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

  static {
    // Each putPair call carries two layout ids, each followed by its tag, with sKeys placed
    // between the first id and its tag. When adding a layout, spell the tag exactly as
    // getDataBinder compares it, including the layout/ prefix and the _0 suffix, or the tag and
    // layout will not be matched.
    LayoutKeyMapper.putPair(R.layout.activity_prime_sub_section, sKeys, "layout/activity_prime_sub_section_0",
        R.layout.activity_prime_sub_section_all, "layout/activity_prime_sub_section_all_0");
    LayoutKeyMapper.putPair(R.layout.activity_prime_sub_section_removead, sKeys, "layout/activity_prime_sub_section_removead_0",
        R.layout.activity_prime_sub_section_unlock_feature, "layout/activity_prime_sub_section_unlock_feature_0");
    LayoutKeyMapper.putPair(R.layout.activity_prime_sub_section_unlock_theme, sKeys, "layout/activity_prime_sub_section_unlock_theme_0",
        R.layout.activity_setting_choose, "layout/activity_setting_choose_0");
    LayoutKeyMapper.putPair(R.layout.clock_free_style_text_clock_layout, sKeys, "layout/clock_free_style_text_clock_layout_0",
        R.layout.clock_theme_list_view, "layout/clock_theme_list_view_0");
    LayoutKeyMapper.putPair(R.layout.clock_widget_ios, sKeys, "layout/clock_widget_ios_0",
        R.layout.clock_widget_ios_4x2, "layout/clock_widget_ios_4x2_0");
    LayoutKeyMapper.putPair(R.layout.clock_widget_ios_4x4, sKeys, "layout/clock_widget_ios_4x4_0",
        R.layout.color_icon_edit_bottom_layout, "layout/color_icon_edit_bottom_layout_0");
    LayoutKeyMapper.putPair(R.layout.color_icon_edit_tab_layout, sKeys, "layout/color_icon_edit_tab_layout_0",
        R.layout.custom_calendar_layout, "layout/custom_calendar_layout_0");
    LayoutKeyMapper.putPair(R.layout.custom_text_clock_layout, sKeys, "layout/custom_text_clock_layout_0",
        R.layout.custom_widget_image_view_child, "layout/custom_widget_image_view_child_0");
    LayoutKeyMapper.putPair(R.layout.custom_widget_marquee_text_view_child, sKeys, "layout/custom_widget_marquee_text_view_child_0",
        R.layout.custom_widget_shape_image_view_child, "layout/custom_widget_shape_image_view_child_0");
    LayoutKeyMapper.putPair(R.layout.custom_widget_text_clock_child, sKeys, "layout/custom_widget_text_clock_child_0",
        R.layout.custom_widget_text_view_child, "layout/custom_widget_text_view_child_0");
    LayoutKeyMapper.putPair(R.layout.download_progress_content_dialog, sKeys, "layout/download_progress_content_dialog_0",
        R.layout.flip_widget_add, "layout/flip_widget_add_0");
    LayoutKeyMapper.putPair(R.layout.flip_widget_config_item, sKeys, "layout/flip_widget_config_item_0",
        R.layout.flip_widget_config_layout, "layout/flip_widget_config_layout_0");
    LayoutKeyMapper.putPair(R.layout.flip_widget_item_edit_layout, sKeys, "layout/flip_widget_item_edit_layout_0",
        R.layout.folder_expand_layout, "layout/folder_expand_layout_0");
    LayoutKeyMapper.putPair(R.layout.folder_super_config_main_layout, sKeys, "layout/folder_super_config_main_layout_0",
        R.layout.folder_super_config_section_background, "layout/folder_super_config_section_background_0");
    LayoutKeyMapper.putPair(R.layout.folder_super_config_section_grid, sKeys, "layout/folder_super_config_section_grid_0",
        R.layout.folder_super_config_section_swipe_action, "layout/folder_super_config_section_swipe_action_0");
    LayoutKeyMapper.putPair(R.layout.folder_super_config_section_title, sKeys, "layout/folder_super_config_section_title_0",
        R.layout.folder_super_config_tab_layout, "layout/folder_super_config_tab_layout_0");
    LayoutKeyMapper.putPair(R.layout.folder_super_config_view_pager, sKeys, "layout/folder_super_config_view_pager_0",
        R.layout.item_color_config_option, "layout/item_color_config_option_0");
    LayoutKeyMapper.putPair(R.layout.item_color_option, sKeys, "layout/item_color_option_0",
        R.layout.item_decoration_option, "layout/item_decoration_option_0");
    LayoutKeyMapper.putPair(R.layout.item_shape_option, sKeys, "layout/item_shape_option_0",
        R.layout.lib_clock_widget_layout, "layout/lib_clock_widget_layout_0");
    LayoutKeyMapper.putPair(R.layout.prime_guide_activity, sKeys, "layout/prime_guide_activity_0",
        R.layout.prime_guide_dialog_layout, "layout/prime_guide_dialog_layout_0");
    LayoutKeyMapper.putPair(R.layout.search_bar_picture_layout, sKeys, "layout/search_bar_picture_layout_0",
        R.layout.super_folder_layout, "layout/super_folder_layout_0");
    LayoutKeyMapper.putPair(R.layout.tab_color_config_content, sKeys, "layout/tab_color_config_content_0",
        R.layout.tab_color_content, "layout/tab_color_content_0");
    LayoutKeyMapper.putPair(R.layout.tab_decoration_content, sKeys, "layout/tab_decoration_content_0",
        R.layout.tab_shape_content, "layout/tab_shape_content_0");
    // theme_icon_shape_layout is the one layout with two tags. The plain tag and the layout-land
    // tag both map to the same resource id, so getLayoutId returns one id for either, and
    // getDataBinder then tells them apart by the tag string itself in its case 47.
    Integer themeIconShapeLayout = R.layout.theme_icon_shape_layout;
    sKeys.put("layout/theme_icon_shape_layout_0", themeIconShapeLayout);
    sKeys.put("layout-land/theme_icon_shape_layout_0", themeIconShapeLayout);
    sKeys.put("layout/theme_select_item_layout_0", R.layout.theme_select_item_layout);
    sKeys.put("layout/theme_select_layout_0", R.layout.theme_select_layout);
    LayoutKeyMapper.putPair(R.layout.wallpaper_select_item_layout, sKeys, "layout/wallpaper_select_item_layout_0",
        R.layout.wallpaper_select_layout, "layout/wallpaper_select_layout_0");
    // With this last entry the block lists 52 distinct layouts, matching the case numbers 1 to 52
    // in DataBinderMapperImpl. The key count is one higher, at 53, because of the land variant.
    sKeys.put("layout/widget_themes_item_layout_0", R.layout.widget_themes_item_layout);
  }
}
