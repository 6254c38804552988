/*
 * Turns an inflated layout's root view into its generated binding object for seven toolbox
 * layouts. A layout resource ID is first translated through layoutCodes into a code from 1 to 7,
 * and the root view's tag must then equal the string naming that layout. After that, mapBindings
 * gathers the layout's views into an array, and the matching binding class is built from chosen
 * slots of it. The binding is then marked fully dirty and invalidated so its first pass refreshes
 * every expression. Lookups the mapper cannot serve return null or 0, and collectDependencies
 * lists two further mappers.
 */
package com.welrovan.toolboxlib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.welrovan.toolboxlib.views.ToolboxWrapView;
import com.model.x.launcher.R;

import util.InvalidTagMessages;

import binding.BrIdNames;
import binding.LayoutIdNames;

import databinding.ToolboxItemViewBinding;
import databinding.ToolboxLibActivityLayoutBinding;
import databinding.ToolboxThemeItemBinding;
import databinding.ToolboxThemeLayoutBinding;
import databinding.ToolboxWallpaperItemBinding;
import databinding.ToolboxWallpaperLayoutBinding;
import databinding.ToolboxWeatherIos14WidgetLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Private codes 1 to 7 used only as switch labels; each must stay above zero because
     * getDataBinder treats 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_TOOLBOXITEMVIEW = 1;

    private static final int LAYOUT_TOOLBOXLIBACTIVITYLAYOUT = 2;

    private static final int LAYOUT_TOOLBOXTHEMEITEM = 3;

    private static final int LAYOUT_TOOLBOXTHEMELAYOUT = 4;

    private static final int LAYOUT_TOOLBOXWALLPAPERITEM = 5;

    private static final int LAYOUT_TOOLBOXWALLPAPERLAYOUT = 6;

    private static final int LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT = 7;

    /**
     * Keyed by R.layout ID with one of the LAYOUT_ codes as value; the initial capacity of 7
     * matches the seven entries put in the static block.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(7);

    static {
        // Filled once at class load, so the table is ready before any getDataBinder call; a layout
        // whose ID is absent here is never bound by this mapper even if its case exists below.
        layoutCodes.put(R.layout.toolbox_item_view, LAYOUT_TOOLBOXITEMVIEW);
        layoutCodes.put(R.layout.toolbox_lib_activity_layout, LAYOUT_TOOLBOXLIBACTIVITYLAYOUT);
        layoutCodes.put(R.layout.toolbox_theme_item, LAYOUT_TOOLBOXTHEMEITEM);
        layoutCodes.put(R.layout.toolbox_theme_layout, LAYOUT_TOOLBOXTHEMELAYOUT);
        layoutCodes.put(R.layout.toolbox_wallpaper_item, LAYOUT_TOOLBOXWALLPAPERITEM);
        layoutCodes.put(R.layout.toolbox_wallpaper_layout, LAYOUT_TOOLBOXWALLPAPERLAYOUT);
        layoutCodes.put(R.layout.toolbox_weather_ios14_widget_layout, LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT);
    }

    /**
     * Returns a new list on every call holding the base-adapters mapper and the launcher utility
     * module's mapper; the capacity of 2 matches the two entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.liblauncher.util.DataBinderMapperImpl());
        return result;
    }

    /**
     * For a known layout the tag check comes before any view lookup. A view without a tag fails
     * with a RuntimeException, and a tag for another layout or variant fails with an
     * IllegalArgumentException naming the layout; only a matching tag builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an ID not put in the static block
        // gives 0 and the method goes straight to returning null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_TOOLBOXITEMVIEW: {
                    // The tag expected is the "_0" variant of this layout; equals is called on the
                    // literal, so a tag that is not a String simply fails the check instead of
                    // throwing.
                    if ("layout/toolbox_item_view_0".equals(tag)) {
                        Object viewsWithIds = ToolboxItemViewBinding.sViewsWithIds;
                        // mapBindings fills 4 slots from the view tree: slot 0 is the root
                        // LinearLayout and slots 1 to 3 hold the child views read below, so the
                        // count must be at least the highest index used plus one.
                        Object[] bindings = ToolboxItemViewBinding.mapBindings(component, view, 4, null, ToolboxItemViewBinding.sViewsWithIds);
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        ImageView icon = (ImageView) bindings[2];
                        TextView title = (TextView) bindings[3];
                        ToolboxWrapView wrapView = (ToolboxWrapView) bindings[1];
                        ToolboxItemViewBinding binding = new ToolboxItemViewBinding(component, view, rootLayout, icon, title, wrapView);
                        // All 64 bits set marks every binding expression as changed, so the first
                        // pass evaluates them all.
                        binding.dirtyFlags = -1L;
                        // Clears the root's tag after it has been checked, then setRootTag records
                        // this binding on the view so it can be found from the view later.
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        // Schedules the first rebind; without it the views keep their layout
                        // values until a bound variable changes.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the view has a tag that names another layout or variant;
                    // InvalidTagMessages.concat builds the message from the prefix and the
                    // received tag.
                    throw new IllegalArgumentException(InvalidTagMessages.concat(tag, "The tag for toolbox_item_view is invalid. Received: "));
                }
                case  LAYOUT_TOOLBOXLIBACTIVITYLAYOUT: {
                    if ("layout/toolbox_lib_activity_layout_0".equals(tag)) {
                        Object viewsWithIds = ToolboxLibActivityLayoutBinding.sViewsWithIds;
                        // Five slots are mapped: 0 the scroll view root, 1 the content layout, 2
                        // the toolbar, and 3 and 4 the two lists.
                        Object[] bindings = ToolboxLibActivityLayoutBinding.mapBindings(component, view, 5, null, ToolboxLibActivityLayoutBinding.sViewsWithIds);
                        RecyclerView firstList = (RecyclerView) bindings[3];
                        RecyclerView secondList = (RecyclerView) bindings[4];
                        NestedScrollView scrollView = (NestedScrollView) bindings[0];
                        LinearLayout contentLayout = (LinearLayout) bindings[1];
                        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
                        ToolboxLibActivityLayoutBinding binding = new ToolboxLibActivityLayoutBinding(component, view, firstList, secondList, scrollView, contentLayout);
                        binding.dirtyFlags = -1L;
                        // Tags are cleared on both the root scroll view and the content layout
                        // before the binding registers itself on the root.
                        binding.scrollView.setTag(null);
                        binding.contentLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(InvalidTagMessages.concat(tag, "The tag for toolbox_lib_activity_layout is invalid. Received: "));
                }
                case  LAYOUT_TOOLBOXTHEMEITEM: {
                    if ("layout/toolbox_theme_item_0".equals(tag)) {
                        Object viewsWithIds = ToolboxThemeItemBinding.sViewsWithIds;
                        // Five slots are mapped: 0 the root, 1 preview, 2 title, 3 info layout, 4
                        // subtitle.
                        Object[] bindings = ToolboxThemeItemBinding.mapBindings(component, view, 5, null, ToolboxThemeItemBinding.sViewsWithIds);
                        LinearLayout infoLayout = (LinearLayout) bindings[3];
                        ImageView preview = (ImageView) bindings[1];
                        TextView title = (TextView) bindings[2];
                        TextView subtitle = (TextView) bindings[4];
                        ToolboxThemeItemBinding binding = new ToolboxThemeItemBinding(component, view, preview, title, subtitle);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(InvalidTagMessages.concat(tag, "The tag for toolbox_theme_item is invalid. Received: "));
                }
                case  LAYOUT_TOOLBOXTHEMELAYOUT: {
                    if ("layout/toolbox_theme_layout_0".equals(tag)) {
                        Object viewsWithIds = ToolboxThemeLayoutBinding.sViewsWithIds;
                        // Three slots are mapped: 0 the root, 1 title, 2 list; only the list is
                        // handed to the binding constructor.
                        Object[] bindings = ToolboxThemeLayoutBinding.mapBindings(component, view, 3, null, ToolboxThemeLayoutBinding.sViewsWithIds);
                        RecyclerView list = (RecyclerView) bindings[2];
                        TextView title = (TextView) bindings[1];
                        ToolboxThemeLayoutBinding binding = new ToolboxThemeLayoutBinding(component, view, list);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(InvalidTagMessages.concat(tag, "The tag for toolbox_theme_layout is invalid. Received: "));
                }
                case  LAYOUT_TOOLBOXWALLPAPERITEM: {
                    if ("layout/toolbox_wallpaper_item_0".equals(tag)) {
                        Object viewsWithIds = ToolboxWallpaperItemBinding.sViewsWithIds;
                        // Three slots are mapped: 0 the root, 1 preview, 2 title; both child views
                        // go to the constructor.
                        Object[] bindings = ToolboxWallpaperItemBinding.mapBindings(component, view, 3, null, ToolboxWallpaperItemBinding.sViewsWithIds);
                        ImageView preview = (ImageView) bindings[1];
                        TextView title = (TextView) bindings[2];
                        ToolboxWallpaperItemBinding binding = new ToolboxWallpaperItemBinding(component, view, preview, title);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(InvalidTagMessages.concat(tag, "The tag for toolbox_wallpaper_item is invalid. Received: "));
                }
                case  LAYOUT_TOOLBOXWALLPAPERLAYOUT: {
                    if ("layout/toolbox_wallpaper_layout_0".equals(tag)) {
                        Object viewsWithIds = ToolboxWallpaperLayoutBinding.sViewsWithIds;
                        // Title sits in slot 1 and list in slot 2; only the list reaches the
                        // constructor.
                        Object[] bindings = ToolboxWallpaperLayoutBinding.mapBindings(component, view, 3, null, ToolboxWallpaperLayoutBinding.sViewsWithIds);
                        TextView title = (TextView) bindings[1];
                        RecyclerView list = (RecyclerView) bindings[2];
                        ToolboxWallpaperLayoutBinding binding = new ToolboxWallpaperLayoutBinding(component, view, list);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(InvalidTagMessages.concat(tag, "The tag for toolbox_wallpaper_layout is invalid. Received: "));
                }
                case  LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT: {
                    if ("layout/toolbox_weather_ios14_widget_layout_0".equals(tag)) {
                        Object viewsWithIds = ToolboxWeatherIos14WidgetLayoutBinding.sViewsWithIds;
                        // The 35 slots cover indices 0 to 34: header views in 1 to 3, detail views
                        // in 4 to 8, and the forecast container in 9. Six forecast groups of four
                        // views fill 10 to 33 as layout, title, icon, text (e.g. group 2 at 14 to
                        // 17), and the footer image sits in 34.
                        Object[] bindings = ToolboxWeatherIos14WidgetLayoutBinding.mapBindings(component, view, 35, null, ToolboxWeatherIos14WidgetLayoutBinding.sViewsWithIds);
                        LinearLayout forecastLayout1 = (LinearLayout) bindings[10];
                        ImageView forecastIcon1 = (ImageView) bindings[12];
                        TextView forecastText1 = (TextView) bindings[13];
                        TextView forecastTitle1 = (TextView) bindings[11];
                        LinearLayout forecastLayout2 = (LinearLayout) bindings[14];
                        ImageView forecastIcon2 = (ImageView) bindings[16];
                        TextView forecastText2 = (TextView) bindings[17];
                        TextView forecastTitle2 = (TextView) bindings[15];
                        LinearLayout forecastLayout3 = (LinearLayout) bindings[18];
                        ImageView forecastIcon3 = (ImageView) bindings[20];
                        TextView forecastText3 = (TextView) bindings[21];
                        TextView forecastTitle3 = (TextView) bindings[19];
                        LinearLayout forecastLayout4 = (LinearLayout) bindings[22];
                        ImageView forecastIcon4 = (ImageView) bindings[24];
                        TextView forecastText4 = (TextView) bindings[25];
                        TextView forecastTitle4 = (TextView) bindings[23];
                        LinearLayout forecastLayout5 = (LinearLayout) bindings[26];
                        ImageView forecastIcon5 = (ImageView) bindings[28];
                        TextView forecastText5 = (TextView) bindings[29];
                        TextView forecastTitle5 = (TextView) bindings[27];
                        LinearLayout forecastLayout6 = (LinearLayout) bindings[30];
                        ImageView forecastIcon6 = (ImageView) bindings[32];
                        TextView forecastText6 = (TextView) bindings[33];
                        TextView forecastTitle6 = (TextView) bindings[31];
                        TextView primaryText = (TextView) bindings[4];
                        TextView secondaryText = (TextView) bindings[8];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        ConstraintLayout forecastContainer = (ConstraintLayout) bindings[9];
                        ImageView detailIcon = (ImageView) bindings[6];
                        LinearLayout detailLayout = (LinearLayout) bindings[5];
                        TextView headerText = (TextView) bindings[2];
                        LinearLayout headerLayout = (LinearLayout) bindings[1];
                        ImageView headerIcon = (ImageView) bindings[3];
                        TextView detailText = (TextView) bindings[7];
                        ImageView footerImage = (ImageView) bindings[34];
                        // Arguments are positional: icon, text and title for each forecast group
                        // in turn, then the remaining views. Swapping two arguments of the same
                        // type would bind the wrong view without any error.
                        ToolboxWeatherIos14WidgetLayoutBinding binding = new ToolboxWeatherIos14WidgetLayoutBinding(component, view,
                                forecastIcon1, forecastText1, forecastTitle1, forecastIcon2, forecastText2, forecastTitle2,
                                forecastIcon3, forecastText3, forecastTitle3, forecastIcon4, forecastText4, forecastTitle4,
                                forecastIcon5, forecastText5, forecastTitle5, forecastIcon6, forecastText6, forecastTitle6,
                                primaryText, secondaryText, rootLayout, forecastContainer, detailIcon, detailLayout,
                                headerText, detailText, footerImage);
                        binding.dirtyFlags = -1L;
                        // rootLayout is the ConstraintLayout from slot 0, so this clears the root
                        // view's own tag.
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(InvalidTagMessages.concat(tag, "The tag for toolbox_weather_ios14_widget_layout is invalid. Received: "));
                }
            }
        }
        // Reached only when layoutId is not in layoutCodes, since every code in the table has a
        // case that returns or throws.
        return null;
    }

    /**
     * Multi-root variant that returns null for a null or empty array. For a known layout it only
     * requires the first view to carry a tag, throwing if it does not, and then also returns null,
     * so no binding is built through this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Looks up the tag string in LayoutIdNames.ids; a null tag, or one with no entry, gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdNames.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the entry BrIdNames.names holds for localId, cast to String.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = (String) BrIdNames.names.get(localId);
        return tmpVal;
    }

}
