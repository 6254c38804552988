/*
 * Checks the generated data-binding mappers for the theme store and toolbox layouts. Every store
 * layout name is turned into its expected u5 binding class name and inflated through
 * DataBindingUtil. The two DataBinderMapperImpl classes are then called directly, to check how
 * they treat root tags, layout ids they do not own, tag lookups and BR ids. No state is shared
 * between tests, and each test builds its own themed context.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.model.x.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme store's and the toolbox's data-binding mappers. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {

    /** The application with the app's theme (Material views need it). */
    private static Context app() {
        // Each call wraps the application in a new ContextThemeWrapper; views that need theme
        // attributes would fail to inflate from the bare application.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /** Every store layout inflates into its u5 binding through DataBindingUtil. */
    @Test
    public void storeLayoutsBindThroughDataBindingUtil() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(app());
        String[] names = {"detail_title_bar_layout", "icon_shape_item", "layout_wallpaper_new_detail_activity",
                "layout_wp_detail_fragment", "layout_wp_preview_item", "live_wallpaper_tab_activity", "mine_tab_activity",
                "play_wallpaper_activity", "set_wallpaper_activity", "simple_store_layout", "theme_detail_layout",
                "theme_feed_view", "theme_latest_view_item", "theme_lib_search_layout", "theme_more_item", "theme_pre_item",
                "theme_preview_config_layout", "theme_preview_item", "theme_preview_layout", "theme_tab_activity",
                "wallpaper_category_view", "wallpaper_each_category_activity", "wallpaper_feed_item_view",
                "wallpaper_latest_view_list", "wallpaper_preview_bottom_bar_layout"};
        for (String name : names) {
            // Each layout id is read by reflection from the static R.layout field of the same
            // name, so a misspelled name fails with NoSuchFieldException.
            int id = (Integer) R.layout.class.getField(name).get(null);
            // The FrameLayout parent supplies layout params, and attachToParent false keeps the
            // root detached, so getRoot returns the layout's own root.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(app()), false);
            StringBuilder sb = new StringBuilder();
            // The snake-case name becomes Pascal case, for example "theme_pre_item" →
            // "ThemePreItem" → "u5.ThemePreItemBinding"; charAt(0) requires that no name contains
            // an empty segment, such as a double underscore.
            for (String part : name.split("_")) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            // The layout name is the assertion message, so a failure names the layout whose
            // binding class did not match.
            assertEquals(name, "u5." + sb + "Binding", binding.getClass().getName());
            // The binding must be recorded on its root view, so that a later getBinding on that
            // root returns this same instance.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
        u5.ThemeDetailLayoutBinding detail = DataBindingUtil.inflate(inflater, R.layout.theme_detail_layout, null, false);
        // The downloadButton field must hold the view with this id; a null parent is enough here.
        assertEquals(R.id.theme_detail_layout_download_button, detail.downloadButton.getId());
    }

    /** The other toolbox layouts bind through DataBindingUtil; the several-roots overload never builds one. */
    @Test
    public void toolboxLayoutsBindThroughDataBindingUtil() {
        LayoutInflater inflater = LayoutInflater.from(app());
        // toolbox_item_view has its own binding class, while the five layouts below are all
        // expected to give the shared MappedBinding.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.toolbox_item_view, null, false)
                instanceof databinding.ToolboxItemViewBinding);
        for (int id : new int[]{R.layout.toolbox_lib_activity_layout, R.layout.toolbox_theme_item,
                R.layout.toolbox_theme_layout, R.layout.toolbox_wallpaper_item, R.layout.toolbox_wallpaper_layout}) {
            assertTrue(DataBindingUtil.inflate(inflater, id, null, false) instanceof databinding.MappedBinding);
        }
        View root = inflater.inflate(R.layout.toolbox_theme_item, null);
        // The overload that takes an array of root views must return null for this layout, even
        // though its single root is a real inflated view.
        assertNull(new com.welrovan.toolboxlib.DataBinderMapperImpl().getDataBinder(null, new View[]{root},
                R.layout.toolbox_theme_item));
    }

    /** Mapper checks: untagged root → RuntimeException, wrong tag → IllegalArgumentException, foreign layout → null. */
    @Test
    public void mappersCheckTheRootTag() {
        com.welrovan.theme.DataBinderMapperImpl theme = new com.welrovan.theme.DataBinderMapperImpl();
        com.welrovan.toolboxlib.DataBinderMapperImpl toolbox = new com.welrovan.toolboxlib.DataBinderMapperImpl();
        View untagged = new View(app());
        try {
            // An untagged root with a theme-owned layout id must fail with exactly "view must have
            // a tag".
            theme.getDataBinder(null, untagged, R.layout.theme_more_item);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // The view now carries a tag from another layout, so the toolbox mapper sees a tag that
        // does not match toolbox_item_view.
        untagged.setTag("layout/theme_pre_item_0");
        try {
            toolbox.getDataBinder(null, untagged, R.layout.toolbox_theme_item);
            fail();
        } catch (IllegalArgumentException e) {
            // The message carries both the expected layout name and the tag actually received.
            assertEquals("The tag for toolbox_theme_item is invalid. Received: layout/theme_pre_item_0", e.getMessage());
        }
        // A layout id the theme mapper does not own gives null before any tag check, even with a
        // mismatched tag.
        assertNull(theme.getDataBinder(null, untagged, R.layout.toolbox_theme_item));
        assertEquals(R.layout.theme_tab_activity, theme.getLayoutId("layout/theme_tab_activity_0"));
        // getLayoutId maps a "layout/<name>_0" tag to its id only in the mapper that owns it; the
        // toolbox mapper answers 0.
        assertEquals(0, toolbox.getLayoutId("layout/theme_tab_activity_0"));
        assertEquals("_all", theme.convertBrIdToString(0));
    }
}
