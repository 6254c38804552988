/*
 * Lets the androidx data binding runtime create the binding object for this module's layouts.
 * getLayoutId turns a view's tag into a layout resource id through the tag table in
 * DataBinderMapperImpl$InnerLayoutIdLookup. The two getDataBinder overloads map a layout id to a
 * case number 1 to 52 through INTERNAL_LAYOUT_ID_LOOKUP, switch on that number and build the
 * binding only when the view's tag equals the expected string, throwing otherwise. Unknown ids
 * give null, and collectDependencies lists mappers from other packages. All lookup tables are
 * static and filled once in static initialisers.
 */
package com.jallevia.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.x.launcher.R;
import com.jallevia.launcher.databinding.ActivityPrimeSubSectionAllBindingImpl;
import com.jallevia.launcher.databinding.ActivityPrimeSubSectionBindingImpl;
import com.jallevia.launcher.databinding.ActivityPrimeSubSectionRemoveadBindingImpl;
import com.jallevia.launcher.databinding.ActivityPrimeSubSectionUnlockFeatureBindingImpl;
import com.jallevia.launcher.databinding.ActivityPrimeSubSectionUnlockThemeBindingImpl;
import com.jallevia.launcher.databinding.ActivitySettingChooseBindingImpl;
import com.jallevia.launcher.databinding.ClockFreeStyleTextClockLayoutBindingImpl;
import com.jallevia.launcher.databinding.ClockThemeListViewBindingImpl;
import com.jallevia.launcher.databinding.ClockWidgetIos4x2BindingImpl;
import com.jallevia.launcher.databinding.ClockWidgetIos4x4BindingImpl;
import com.jallevia.launcher.databinding.ClockWidgetIosBindingImpl;
import com.jallevia.launcher.databinding.ColorIconEditBottomLayoutBindingImpl;
import com.jallevia.launcher.databinding.ColorIconEditTabLayoutBindingImpl;
import com.jallevia.launcher.databinding.CustomCalendarLayoutBindingImpl;
import com.jallevia.launcher.databinding.CustomTextClockLayoutBindingImpl;
import com.jallevia.launcher.databinding.CustomWidgetImageViewChildBindingImpl;
import com.jallevia.launcher.databinding.CustomWidgetMarqueeTextViewChildBindingImpl;
import com.jallevia.launcher.databinding.CustomWidgetShapeImageViewChildBindingImpl;
import com.jallevia.launcher.databinding.CustomWidgetTextClockChildBindingImpl;
import com.jallevia.launcher.databinding.CustomWidgetTextViewChildBindingImpl;
import com.jallevia.launcher.databinding.DownloadProgressContentDialogBindingImpl;
import com.jallevia.launcher.databinding.FlipWidgetAddBindingImpl;
import com.jallevia.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.jallevia.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.jallevia.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.jallevia.launcher.databinding.FenriRaLayoutBindingImpl;
import com.jallevia.launcher.databinding.FolderSuperConfigMainLayoutBindingImpl;
import com.jallevia.launcher.databinding.FolderSuperConfigSectionBackgroundBindingImpl;
import com.jallevia.launcher.databinding.FolderSuperConfigSectionGridBindingImpl;
import com.jallevia.launcher.databinding.FolderSuperConfigSectionSwipeActionBindingImpl;
import com.jallevia.launcher.databinding.FolderSuperConfigSectionTitleBindingImpl;
import com.jallevia.launcher.databinding.FolderSuperConfigTabLayoutBindingImpl;
import com.jallevia.launcher.databinding.FolderSuperConfigViewPagerBindingImpl;
import com.jallevia.launcher.databinding.ItemColorConfigOptionBindingImpl;
import com.jallevia.launcher.databinding.ItemColorOptionBindingImpl;
import com.jallevia.launcher.databinding.ItemDecorationOptionBindingImpl;
import com.jallevia.launcher.databinding.ItemShapeOptionBindingImpl;
import com.jallevia.launcher.databinding.LibClockWidgetLayoutBindingImpl;
import com.jallevia.launcher.databinding.PrimeGuideActivityBindingImpl;
import com.jallevia.launcher.databinding.PrimeGuideDialogLayoutBindingImpl;
import com.jallevia.launcher.databinding.SearchBarPictureLayoutBindingImpl;
import com.jallevia.launcher.databinding.SuperFolderLayoutBindingImpl;
import com.jallevia.launcher.databinding.TabColorConfigContentBindingImpl;
import com.jallevia.launcher.databinding.TabColorContentBindingImpl;
import com.jallevia.launcher.databinding.TabDecorationContentBindingImpl;
import com.jallevia.launcher.databinding.TabShapeContentBindingImpl;
import com.jallevia.launcher.databinding.ThemeIconShapeLayoutBindingImpl;
import com.jallevia.launcher.databinding.ThemeIconShapeLayoutBindingLandImpl;
import com.jallevia.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.jallevia.launcher.databinding.ThemeSelectLayoutBindingImpl;
import com.jallevia.launcher.databinding.WallpaperSelectItemLayoutBindingImpl;
import com.jallevia.launcher.databinding.WallpaperSelectLayoutBindingImpl;
import com.jallevia.launcher.databinding.WidgetThemesItemLayoutBindingImpl;

import messages.InvalidTagMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Every override is final, and the class keeps no instance state, so all instances behave the same
 * and share the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to the case number used by the switches below. SparseIntArray.get
   * returns 0 for a missing key, and since the stored numbers start at 1, a result of 0 can only
   * mean the id is not one of this module's layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Numbers run 1 to 52 in the same order as the cases in getDataBinder. A new layout needs an
    // entry here, a matching case in the switch and its tag in the tag table; without the entry
    // here getDataBinder returns null, and without the tag getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_all, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_removead, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_unlock_feature, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_unlock_theme, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_choose, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_free_style_text_clock_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_theme_list_view, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios_4x2, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios_4x4, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_icon_edit_bottom_layout, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_icon_edit_tab_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_calendar_layout, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_text_clock_layout, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_image_view_child, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_marquee_text_view_child, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_shape_image_view_child, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_text_clock_child, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_text_view_child, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_progress_content_dialog, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_add, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_item, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_layout, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_item_edit_layout, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_expand_layout, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_main_layout, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_background, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_grid, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_swipe_action, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_title, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_tab_layout, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_view_pager, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_config_option, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_option, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_decoration_option, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shape_option, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_clock_widget_layout, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prime_guide_activity, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prime_guide_dialog_layout, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_bar_picture_layout, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_folder_layout, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_color_config_content, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_color_content, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_decoration_content, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_shape_content, 46);
    // One number covers both the portrait and the land tag of this layout, since both tags resolve
    // to the same resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_icon_shape_layout, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_item_layout, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_layout, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_select_item_layout, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_select_layout, 51);
    // The highest number, 52, equals the capacity given to the array, one slot per layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_themes_item_layout, 52);
  }

  /**
   * Builds a fresh list on every call, holding new instances of the 15 listed mappers in the order
   * written. The capacity of 15 equals the number of adds, so the list does not grow while being
   * filled.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    // The first entry comes from the androidx base adapters package and the rest from other
    // packages. A caller iterating the list sees them in exactly this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.example.search.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.welrovan.editlib.DataBinderMapperImpl());
    result.add(new com.welrovan.select.DataBinderMapperImpl());
    result.add(new com.welrovan.theme.DataBinderMapperImpl());
    result.add(new com.welrovan.toolboxlib.DataBinderMapperImpl());
    result.add(new com.liblauncher.freestyle.DataBinderMapperImpl());
    result.add(new com.liblauncher.util.DataBinderMapperImpl());
    result.add(new com.liblauncher.wallpaperwall.DataBinderMapperImpl());
    result.add(new com.liveeffectlib.DataBinderMapperImpl());
    result.add(new com.widgetbox.lib.framewidget.DataBinderMapperImpl());
    // The list ends with this entry. Adding a dependency means another add here and raising the 15
    // above to keep the preallocated size exact.
    result.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Answers with whatever DataBinderMapperImpl$InnerBrLookup.sKeys holds for localId. This class
   * adds no check or default of its own, so any missing-key behaviour is that table's.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return DataBinderMapperImpl$InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Turns one inflated root view into its binding. The layout id is mapped to a case number and
   * the view's tag is read; the case for that number then builds the binding only if the tag
   * equals the tag expected for that layout. Every number 1 to 52 has a case here, and each case
   * either returns or throws, so null comes back only for an id absent from
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.clock_widget_ios yields 9, while an id not listed in
    // INTERNAL_LAYOUT_ID_LOOKUP yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids this module does not know skip straight to the null return, without touching the view or
    // its tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and held as Object, because a view tag may be of any type. Every case
      // below compares against this same value.
      final Object tag = view.getTag();
      // A null tag fails with a RuntimeException before any layout is chosen, so a known layout
      // with an untagged view never returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is on the case number from INTERNAL_LAYOUT_ID_LOOKUP rather than on layoutId,
      // so its labels are the plain constants 1 to 52.
      switch(localizedLayoutId) {
        // Case 1 shows the pattern every case follows. The tag is compared with the layout's
        // expected tag string; on a match the matching binding class is built from the view and
        // the component, and otherwise the case throws.
        case  1: {
          // The literal is on the left so the comparison works for a tag of any type.
          // String.equals gives false for a non-String tag, which then falls through to the throw
          // below.
          if ("layout/activity_prime_sub_section_0".equals(tag)) {
            return new ActivityPrimeSubSectionBindingImpl(view, component);
          }
          // The message is built by InvalidTagMessages.format from the received tag and this
          // prefix naming the expected layout. Example: if layoutId is activity_prime_sub_section
          // but the tag is 'layout/activity_setting_choose_0', the comparison above fails and this
          // throw fires.
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for activity_prime_sub_section is invalid. Received: "));
        }
        case  2: {
          if ("layout/activity_prime_sub_section_all_0".equals(tag)) {
            return new ActivityPrimeSubSectionAllBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for activity_prime_sub_section_all is invalid. Received: "));
        }
        case  3: {
          if ("layout/activity_prime_sub_section_removead_0".equals(tag)) {
            return new ActivityPrimeSubSectionRemoveadBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for activity_prime_sub_section_removead is invalid. Received: "));
        }
        case  4: {
          if ("layout/activity_prime_sub_section_unlock_feature_0".equals(tag)) {
            return new ActivityPrimeSubSectionUnlockFeatureBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for activity_prime_sub_section_unlock_feature is invalid. Received: "));
        }
        case  5: {
          if ("layout/activity_prime_sub_section_unlock_theme_0".equals(tag)) {
            return new ActivityPrimeSubSectionUnlockThemeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for activity_prime_sub_section_unlock_theme is invalid. Received: "));
        }
        case  6: {
          if ("layout/activity_setting_choose_0".equals(tag)) {
            return new ActivitySettingChooseBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for activity_setting_choose is invalid. Received: "));
        }
        case  7: {
          if ("layout/clock_free_style_text_clock_layout_0".equals(tag)) {
            return new ClockFreeStyleTextClockLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for clock_free_style_text_clock_layout is invalid. Received: "));
        }
        case  8: {
          if ("layout/clock_theme_list_view_0".equals(tag)) {
            return new ClockThemeListViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for clock_theme_list_view is invalid. Received: "));
        }
        case  9: {
          if ("layout/clock_widget_ios_0".equals(tag)) {
            // Unlike the other cases, clock_widget_ios is built from the component and an array of
            // views. The single view is wrapped in a one-element array, so both getDataBinder
            // overloads reach the same constructor.
            return new ClockWidgetIosBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for clock_widget_ios is invalid. Received: "));
        }
        // From here on the cases again use the (view, component) constructor; case 9 is the only
        // exception.
        case  10: {
          if ("layout/clock_widget_ios_4x2_0".equals(tag)) {
            return new ClockWidgetIos4x2BindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for clock_widget_ios_4x2 is invalid. Received: "));
        }
        case  11: {
          if ("layout/clock_widget_ios_4x4_0".equals(tag)) {
            return new ClockWidgetIos4x4BindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for clock_widget_ios_4x4 is invalid. Received: "));
        }
        case  12: {
          if ("layout/color_icon_edit_bottom_layout_0".equals(tag)) {
            return new ColorIconEditBottomLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for color_icon_edit_bottom_layout is invalid. Received: "));
        }
        case  13: {
          if ("layout/color_icon_edit_tab_layout_0".equals(tag)) {
            return new ColorIconEditTabLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for color_icon_edit_tab_layout is invalid. Received: "));
        }
        case  14: {
          if ("layout/custom_calendar_layout_0".equals(tag)) {
            return new CustomCalendarLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for custom_calendar_layout is invalid. Received: "));
        }
        case  15: {
          if ("layout/custom_text_clock_layout_0".equals(tag)) {
            return new CustomTextClockLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for custom_text_clock_layout is invalid. Received: "));
        }
        case  16: {
          if ("layout/custom_widget_image_view_child_0".equals(tag)) {
            return new CustomWidgetImageViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for custom_widget_image_view_child is invalid. Received: "));
        }
        case  17: {
          if ("layout/custom_widget_marquee_text_view_child_0".equals(tag)) {
            return new CustomWidgetMarqueeTextViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for custom_widget_marquee_text_view_child is invalid. Received: "));
        }
        case  18: {
          if ("layout/custom_widget_shape_image_view_child_0".equals(tag)) {
            return new CustomWidgetShapeImageViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for custom_widget_shape_image_view_child is invalid. Received: "));
        }
        case  19: {
          if ("layout/custom_widget_text_clock_child_0".equals(tag)) {
            return new CustomWidgetTextClockChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for custom_widget_text_clock_child is invalid. Received: "));
        }
        case  20: {
          if ("layout/custom_widget_text_view_child_0".equals(tag)) {
            return new CustomWidgetTextViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for custom_widget_text_view_child is invalid. Received: "));
        }
        case  21: {
          if ("layout/download_progress_content_dialog_0".equals(tag)) {
            return new DownloadProgressContentDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for download_progress_content_dialog is invalid. Received: "));
        }
        case  22: {
          if ("layout/flip_widget_add_0".equals(tag)) {
            return new FlipWidgetAddBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for flip_widget_add is invalid. Received: "));
        }
        case  23: {
          if ("layout/flip_widget_config_item_0".equals(tag)) {
            return new FlipWidgetConfigItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for flip_widget_config_item is invalid. Received: "));
        }
        case  24: {
          if ("layout/flip_widget_config_layout_0".equals(tag)) {
            return new FlipWidgetConfigLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for flip_widget_config_layout is invalid. Received: "));
        }
        case  25: {
          if ("layout/flip_widget_item_edit_layout_0".equals(tag)) {
            return new FlipWidgetItemEditLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for flip_widget_item_edit_layout is invalid. Received: "));
        }
        case  26: {
          if ("layout/folder_expand_layout_0".equals(tag)) {
            // The tag for folder_expand_layout produces FenriRaLayoutBindingImpl, whose name does
            // not follow the layout name. Keep this pairing intact if either one is renamed.
            return new FenriRaLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for folder_expand_layout is invalid. Received: "));
        }
        case  27: {
          if ("layout/folder_super_config_main_layout_0".equals(tag)) {
            return new FolderSuperConfigMainLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for folder_super_config_main_layout is invalid. Received: "));
        }
        case  28: {
          if ("layout/folder_super_config_section_background_0".equals(tag)) {
            return new FolderSuperConfigSectionBackgroundBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for folder_super_config_section_background is invalid. Received: "));
        }
        case  29: {
          if ("layout/folder_super_config_section_grid_0".equals(tag)) {
            return new FolderSuperConfigSectionGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for folder_super_config_section_grid is invalid. Received: "));
        }
        case  30: {
          if ("layout/folder_super_config_section_swipe_action_0".equals(tag)) {
            return new FolderSuperConfigSectionSwipeActionBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for folder_super_config_section_swipe_action is invalid. Received: "));
        }
        case  31: {
          if ("layout/folder_super_config_section_title_0".equals(tag)) {
            return new FolderSuperConfigSectionTitleBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for folder_super_config_section_title is invalid. Received: "));
        }
        case  32: {
          if ("layout/folder_super_config_tab_layout_0".equals(tag)) {
            return new FolderSuperConfigTabLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for folder_super_config_tab_layout is invalid. Received: "));
        }
        case  33: {
          if ("layout/folder_super_config_view_pager_0".equals(tag)) {
            return new FolderSuperConfigViewPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for folder_super_config_view_pager is invalid. Received: "));
        }
        case  34: {
          if ("layout/item_color_config_option_0".equals(tag)) {
            return new ItemColorConfigOptionBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for item_color_config_option is invalid. Received: "));
        }
        case  35: {
          if ("layout/item_color_option_0".equals(tag)) {
            return new ItemColorOptionBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for item_color_option is invalid. Received: "));
        }
        case  36: {
          if ("layout/item_decoration_option_0".equals(tag)) {
            return new ItemDecorationOptionBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for item_decoration_option is invalid. Received: "));
        }
        case  37: {
          if ("layout/item_shape_option_0".equals(tag)) {
            return new ItemShapeOptionBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for item_shape_option is invalid. Received: "));
        }
        case  38: {
          if ("layout/lib_clock_widget_layout_0".equals(tag)) {
            return new LibClockWidgetLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for lib_clock_widget_layout is invalid. Received: "));
        }
        case  39: {
          if ("layout/prime_guide_activity_0".equals(tag)) {
            return new PrimeGuideActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for prime_guide_activity is invalid. Received: "));
        }
        case  40: {
          if ("layout/prime_guide_dialog_layout_0".equals(tag)) {
            return new PrimeGuideDialogLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for prime_guide_dialog_layout is invalid. Received: "));
        }
        case  41: {
          if ("layout/search_bar_picture_layout_0".equals(tag)) {
            return new SearchBarPictureLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for search_bar_picture_layout is invalid. Received: "));
        }
        case  42: {
          if ("layout/super_folder_layout_0".equals(tag)) {
            return new SuperFolderLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for super_folder_layout is invalid. Received: "));
        }
        case  43: {
          if ("layout/tab_color_config_content_0".equals(tag)) {
            return new TabColorConfigContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for tab_color_config_content is invalid. Received: "));
        }
        case  44: {
          if ("layout/tab_color_content_0".equals(tag)) {
            return new TabColorContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for tab_color_content is invalid. Received: "));
        }
        case  45: {
          if ("layout/tab_decoration_content_0".equals(tag)) {
            return new TabDecorationContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for tab_decoration_content is invalid. Received: "));
        }
        case  46: {
          if ("layout/tab_shape_content_0".equals(tag)) {
            return new TabShapeContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for tab_shape_content is invalid. Received: "));
        }
        // The one case with two accepted tags. 'layout/theme_icon_shape_layout_0' builds
        // ThemeIconShapeLayoutBindingImpl and 'layout-land/theme_icon_shape_layout_0' builds
        // ThemeIconShapeLayoutBindingLandImpl. Both tags map to the same resource id, so the tag
        // is the only thing that tells the two bindings apart.
        case  47: {
          if ("layout/theme_icon_shape_layout_0".equals(tag)) {
            return new ThemeIconShapeLayoutBindingImpl(view, component);
          }
          // Checked second; a tag that matches the plain variant returns above and never reaches
          // this check.
          if ("layout-land/theme_icon_shape_layout_0".equals(tag)) {
            return new ThemeIconShapeLayoutBindingLandImpl(view, component);
          }
          // Only a tag that matches neither variant reaches this throw.
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for theme_icon_shape_layout is invalid. Received: "));
        }
        case  48: {
          if ("layout/theme_select_item_layout_0".equals(tag)) {
            return new ThemeSelectItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for theme_select_item_layout is invalid. Received: "));
        }
        case  49: {
          if ("layout/theme_select_layout_0".equals(tag)) {
            return new ThemeSelectLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for theme_select_layout is invalid. Received: "));
        }
        case  50: {
          if ("layout/wallpaper_select_item_layout_0".equals(tag)) {
            return new WallpaperSelectItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for wallpaper_select_item_layout is invalid. Received: "));
        }
        case  51: {
          if ("layout/wallpaper_select_layout_0".equals(tag)) {
            return new WallpaperSelectLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for wallpaper_select_layout is invalid. Received: "));
        }
        // The last case. The switch has no default and needs none, because
        // INTERNAL_LAYOUT_ID_LOOKUP holds only the numbers 1 to 52, all of them covered above.
        case  52: {
          if ("layout/widget_themes_item_layout_0".equals(tag)) {
            return new WidgetThemesItemLayoutBindingImpl(view, component);
          }
          // A tag that is valid for some other layout still lands here. For example,
          // 'layout/theme_select_layout_0' arriving with the widget_themes_item_layout id throws
          // rather than being rerouted.
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for widget_themes_item_layout is invalid. Received: "));
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when layoutId is not one of this module's
    // layouts.
    return null;
  }

  /**
   * Multi-view variant. The tag is read from the first view only, and only clock_widget_ios (case
   * 9) is handled. Every other known layout gets past the null-tag check and then returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload: 9 for clock_widget_ios and 0 for unknown
    // ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags of the views after the first are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a null first tag throws even for layouts the switch
        // below does not handle.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The only case in this overload, with the same tag check as case 9 in the single-view
        // method.
        case  9: {
          if ("layout/clock_widget_ios_0".equals(tag)) {
            // The whole array goes to the constructor, so the binding receives every view, not
            // just the tagged first one.
            return new ClockWidgetIosBindingImpl(component, views);
          }
          // A wrong tag on the first view throws just as it does in the single-view path.
          throw new IllegalArgumentException(InvalidTagMessages.format(tag, "The tag for clock_widget_ios is invalid. Received: "));
        }
      }
    }
    // Returned for unknown layouts and for known layouts other than clock_widget_ios.
    return null;
  }

  /**
   * Resolves a tag to a layout resource id through the tag table, returning 0 for a null tag or
   * for a tag not in the table. Example: 'layout-land/theme_icon_shape_layout_0' gives
   * R.layout.theme_icon_shape_layout, which getDataBinder maps to case 47 and then, by the same
   * tag, to ThemeIconShapeLayoutBindingLandImpl.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the table is consulted.
    if (tag == null) {
      return 0;
    }
    // The key is the full tag string, so 'layout/theme_icon_shape_layout_0' and
    // 'layout-land/theme_icon_shape_layout_0' are separate keys even though both lead to the same
    // id.
    Integer tmpVal = DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key gives 0 instead of a
    // NullPointerException. 0 is not a valid Android resource id, which lets it mean "unknown
    // tag".
    return tmpVal == null ? 0 : tmpVal;
  }
}
