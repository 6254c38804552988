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

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.jalrovik.listener2.ThemeLatestHolder;
import app.themelist.ThemeItemHolder;
import beans.ThemeDataBeans;
import com.lib.request.Request;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The theme and wallpaper store: its screens, lists, listeners and bindings. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {

    private final MockWebServer server = new MockWebServer();

    /** Body served for test_themes_dir_cfg.json. */
    private volatile String testThemes = "{\"theme\":[\"Alpha\",\"Beta\"]}";

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                switch (request.getPath()) {
                    case "/theme_config.json":
                    case "/theme_test_config.json":
                        return new MockResponse().setBody(CONFIG);
                    case "/test_themes_dir_cfg.json":
                        return new MockResponse().setBody(testThemes);
                    case "/ocean.zip":
                        return new MockResponse().setBody(new Buffer().write(new byte[]{'P', 'K', 3, 4}));
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Request.sBaseUrlOverride = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        Request.sBaseUrlOverride = null;
        server.shutdown();
    }

    private static final String CONFIG = "{\"themes\":["
            + "{\"theme_name\":\"Ocean\",\"theme_like\":7,\"zip_size\":2.5,"
            + "\"category_name\":[\"Latest\"],\"tag_category\":[\"Blue\",\"Calm\"]},"
            + "{\"theme_name\":\"Forest\",\"theme_like\":3,\"zip_size\":1.0,"
            + "\"category_name\":[\"Latest\"],\"tag_category\":[\"Green\"]},"
            + "{\"theme_name\":\"Desert\",\"theme_like\":9,\"zip_size\":4.0,"
            + "\"category_name\":[\"Classic\"],\"tag_category\":[\"Blue\"]}],"
            + "\"data\":{\"Style\":[\"Calm\"],\"Shape\":[],\"Color\":[\"Blue\",\"Green\"],\"Life\":[]}}";

    /** The application with the app's theme (Material views need it). */
    private static Context app() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /** J2-26: every store layout inflates into its u5 binding through DataBindingUtil. */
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
            int id = (Integer) R.layout.class.getField(name).get(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(app()), false);
            StringBuilder sb = new StringBuilder();
            for (String part : name.split("_")) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, "u5." + sb + "Binding", binding.getClass().getName());
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
        u5.ThemeDetailLayoutBinding detail = DataBindingUtil.inflate(inflater, R.layout.theme_detail_layout, null, false);
        assertEquals(R.id.theme_detail_layout_download_button, detail.downloadButton.getId());
    }

    /** J2-27: toolbox layouts bind through DataBindingUtil; the several-roots overload never builds one. */
    @Test
    public void toolboxLayoutsBindThroughDataBindingUtil() {
        LayoutInflater inflater = LayoutInflater.from(app());
        databinding.ToolboxWeatherIos14WidgetLayoutBinding weather =
                DataBindingUtil.inflate(inflater, R.layout.toolbox_weather_ios14_widget_layout, null, false);
        assertEquals(R.id.toolbox_weather_ios14_widget_layout_forecast_icon6, weather.forecastIcon6.getId());
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.toolbox_item_view, null, false)
                instanceof databinding.ToolboxItemViewBinding);
        for (int id : new int[]{R.layout.toolbox_lib_activity_layout, R.layout.toolbox_theme_item,
                R.layout.toolbox_theme_layout, R.layout.toolbox_wallpaper_item, R.layout.toolbox_wallpaper_layout}) {
            assertTrue(DataBindingUtil.inflate(inflater, id, null, false) instanceof databinding.MappedBinding);
        }
        View root = inflater.inflate(R.layout.toolbox_theme_item, null);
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
            theme.getDataBinder(null, untagged, R.layout.theme_more_item);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        untagged.setTag("layout/theme_pre_item_0");
        try {
            toolbox.getDataBinder(null, untagged, R.layout.toolbox_theme_item);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for toolbox_theme_item is invalid. Received: layout/theme_pre_item_0", e.getMessage());
        }
        assertNull(theme.getDataBinder(null, untagged, R.layout.toolbox_theme_item));
        assertEquals(R.layout.theme_tab_activity, theme.getLayoutId("layout/theme_tab_activity_0"));
        assertEquals(0, toolbox.getLayoutId("layout/theme_tab_activity_0"));
        assertEquals("_all", theme.convertBrIdToString(0));
    }
}
