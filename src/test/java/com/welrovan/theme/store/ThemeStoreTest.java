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

    /** Runs the main looper until the condition holds (background work posts back to it). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static final String CONFIG = "{\"themes\":["
            + "{\"theme_name\":\"Ocean\",\"theme_like\":7,\"zip_size\":2.5,"
            + "\"category_name\":[\"Latest\"],\"tag_category\":[\"Blue\",\"Calm\"]},"
            + "{\"theme_name\":\"Forest\",\"theme_like\":3,\"zip_size\":1.0,"
            + "\"category_name\":[\"Latest\"],\"tag_category\":[\"Green\"]},"
            + "{\"theme_name\":\"Desert\",\"theme_like\":9,\"zip_size\":4.0,"
            + "\"category_name\":[\"Classic\"],\"tag_category\":[\"Blue\"]}],"
            + "\"data\":{\"Style\":[\"Calm\"],\"Shape\":[],\"Color\":[\"Blue\",\"Green\"],\"Life\":[]}}";

    private ThemeDetailActivity openDetail(String zipUrl) throws Exception {
        ThemeConfigService.loadConfig(app());
        await(() -> CONFIG.equals(ThemeConfigService.getThemeConfig()));
        ThemeDataBeans bean = new ThemeDataBeans();
        bean.themeName = "Ocean";
        bean.zipSize = 2.5;
        bean.likeCount = 7;
        bean.zipUrl = zipUrl;
        bean.mImgFilePath = new File(app().getCacheDir(), "themes").getPath() + File.separator;
        Intent intent = new Intent(app(), ThemeDetailActivity.class).putExtra("theme_data", bean);
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    /** J2-01: the detail page shows the theme and, once loaded off the main thread, the other store themes. */
    @Test
    public void detailPageShowsThemeAndRecommendations() throws Exception {
        ThemeDetailActivity activity = openDetail(null);
        assertEquals("Ocean", activity.getBinding().themeName.getText().toString());
        assertEquals("2.5M", activity.getBinding().themeSize.getText().toString());
        assertEquals("Download", activity.getBinding().downloadButton.getText().toString());
        ThemeItemHolder recommended = (ThemeItemHolder) activity.getBinding().recommendList.getAdapter();
        await(() -> recommended.getItemCount() == 2);
        assertEquals("Forest", recommended.themes.get(0).themeName);
        // The heart likes the theme, and a second tap takes the like back; the state is kept per theme.
        activity.getBinding().likeIcon.performClick();
        assertEquals("8", activity.getBinding().likeCount.getText().toString());
        assertTrue(com.welrovan.theme.ThemeFileUtils.isLiked(activity, "Ocean"));
        activity.getBinding().likeIcon.performClick();
        assertEquals("7", activity.getBinding().likeCount.getText().toString());
    }

    /** J2-02: the download button saves the theme zip from the server; the button then reads "Preview". */
    @Test
    public void downloadButtonSavesTheThemeZip() throws Exception {
        ThemeDetailActivity activity = openDetail(server.url("/ocean.zip").toString());
        assertTrue(!activity.isThemeDownloaded());
        activity.getBinding().downloadButton.performClick();
        await(activity::isThemeDownloaded);
        await(() -> "Preview".contentEquals(activity.getBinding().downloadButton.getText()));
        assertEquals(4, new File(activity.getDataBean().mImgFilePath + "Ocean").length());
    }

    /** J2-02 check: without a network the download only shows the network error. */
    @Test
    public void downloadWithoutNetworkShowsError() throws Exception {
        ThemeDetailActivity activity = openDetail(server.url("/ocean.zip").toString());
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        int before = server.getRequestCount();
        activity.getBinding().downloadButton.performClick();
        assertEquals(app().getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getRequestCount());
        assertTrue(!activity.isThemeDownloaded());
    }

    private static boolean requested(MockWebServer server, String path) throws InterruptedException {
        for (okhttp3.mockwebserver.RecordedRequest r; (r = server.takeRequest(2, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            if (path.equals(r.getPath())) {
                return true;
            }
        }
        return false;
    }

    private static ThemeLatestHolder latestTab(NewThemeTabActivity activity) {
        return (ThemeLatestHolder) activity.getSupportFragmentManager().findFragmentById(R.id.new_theme_content);
    }

    /** J2-15: a long press on the Latest tab bar shows the test-mode switch; switching it on keeps the mode and reloads. */
    @Test
    public void testModeSwitchKeepsModeAndReloadsConfig() throws Exception {
        NewThemeTabActivity activity = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        ThemeLatestHolder tab = latestTab(activity);
        assertEquals(View.GONE, tab.getBinding().testModeSwitch.getVisibility());
        tab.getBinding().tabBar.performLongClick();
        assertEquals(View.VISIBLE, tab.getBinding().testModeSwitch.getVisibility());
        await(() -> CONFIG.equals(ThemeConfigService.getThemeConfig()));
        tab.getBinding().testModeSwitch.setChecked(true);
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("theme_test_mode", false));
        assertTrue(ThemeLatestHolder.getTestMode());
        assertEquals("测试模式已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(requested(server, "/theme_test_config.json"));
        assertEquals(3, tab.getFeedView().themes.size());
        tab.getBinding().testModeSwitch.setChecked(false);
        assertEquals("测试模式已关闭", ShadowToast.getTextOfLatestToast());
        ThemeLatestHolder.setTestMode(false);
    }

    /** J2-17: in test mode the Latest tab lists the test themes the server names; a config without them changes nothing. */
    @Test
    public void testModeListsTestThemes() throws Exception {
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean("theme_test_mode", true).commit();
        NewThemeTabActivity activity = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        ThemeLatestHolder tab = latestTab(activity);
        android.widget.Spinner spinner = tab.getBinding().themeSpinner;
        await(() -> spinner.getAdapter().getCount() == 2);
        assertEquals("Beta", spinner.getAdapter().getItem(1));
        assertEquals(testThemes, android.preference.PreferenceManager.getDefaultSharedPreferences(app())
                .getString("test_themes_dir_cfg", null));
        File file = new File(activity.getCacheDir(), "test_themes_dir_cfg.json");
        assertTrue(!file.exists());
        // A config without "theme" is kept but leaves the list as it is.
        testThemes = "{}";
        tab.loadTestThemes();
        await(() -> "{}".equals(android.preference.PreferenceManager.getDefaultSharedPreferences(app())
                .getString("test_themes_dir_cfg", null)));
        await(() -> !file.exists());
        assertEquals(2, spinner.getAdapter().getCount());
        ThemeLatestHolder.setTestMode(false);
    }

    /** J2-19: the Mine tab starts on the icon packs when asked, shows the theme in use and follows a theme change. */
    @Test
    public void mineTabShowsThemesAndFollowsTabs() throws Exception {
        org.robolectric.android.controller.ActivityController<NewThemeTabActivity> controller =
                Robolectric.buildActivity(NewThemeTabActivity.class).setup();
        NewThemeTabActivity activity = controller.get();
        app.jalrovik.listener2.MineThemeFragment mine = new app.jalrovik.listener2.MineThemeFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("EXTRA_CURRENT_THEME", 3);
        mine.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.new_theme_content, mine).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ThemeTab) mine.getBinding().tabBar).selected);
        assertEquals(4, mine.getBinding().viewPager.getAdapter().getCount());
        MineThemeView themes = (MineThemeView) mine.getTabViews().get(0);
        assertEquals("Default (in use)", themes.items.get(0));
        // Tapping the "Icon packs" tab turns the pager there.
        mine.getBinding().tabBar.getChildAt(3).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, mine.getBinding().viewPager.getCurrentItem());
        assertTrue(mine.getTabViews().get(3) instanceof MineIconPackView);
        // Another theme in use is marked when the tab resumes.
        app().getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putString("theme_in_use", "Ocean").commit();
        controller.pause().resume();
        assertEquals("Ocean (in use)", themes.items.get(0));
    }

    /** J2-13 (its screen): the theme search lists the latest themes whose tags match; a tag chip searches for it. */
    @Test
    public void themeSearchFindsLatestThemesByTag() throws Exception {
        ThemeConfigService.loadConfig(app());
        await(() -> CONFIG.equals(ThemeConfigService.getThemeConfig()));
        Intent intent = new Intent(app(), ThemeSearchMainActivity.class).putExtra("extra_tab", "theme");
        ThemeSearchMainActivity activity = Robolectric.buildActivity(ThemeSearchMainActivity.class, intent).setup().get();
        await(() -> activity.getThemes().size() == 2);   // Desert is not in "Latest"
        u5.ThemeLibSearchLayoutBinding binding = activity.getBinding();
        assertEquals(2, binding.popFilterColorFl.getChildCount());
        assertEquals(View.GONE, binding.popFilterOtherFl.getVisibility());
        binding.popFilterColorFl.getChildAt(0).performClick();   // "Blue"
        assertEquals("Blue", binding.searchEdit.getText().toString());
        assertEquals(1, activity.searchThemes.size());
        assertEquals("Ocean", activity.searchThemes.get(0).name);
        assertEquals(View.VISIBLE, binding.searchResultList.getVisibility());
        assertEquals(View.GONE, binding.popFilterLayout.getVisibility());
        // One result and the end line, which spans both columns.
        assertEquals(2, binding.searchResultList.getAdapter().getItemCount());
        androidx.recyclerview.widget.GridLayoutManager grid =
                (androidx.recyclerview.widget.GridLayoutManager) binding.searchResultList.getLayoutManager();
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(1));
        binding.searchClear.performClick();
        assertEquals(View.VISIBLE, binding.popFilterLayout.getVisibility());
        assertEquals(0, activity.searchThemes.size());
    }

    /** J3-23: a category lists its themes with their likes; the heart likes one, the image opens its detail page. */
    @Test
    public void categoryListShowsLikesAndOpensDetail() throws Exception {
        ThemeConfigService.loadConfig(app());
        await(() -> CONFIG.equals(ThemeConfigService.getThemeConfig()));
        // A kept count more than one above the server's is reset to the server's.
        com.welrovan.theme.ThemeFileUtils.saveLikeCount(app(), 12, "Ocean");
        Intent intent = new Intent(app(), ThemeEachCategoryActivity.class).putExtra("category", "Latest");
        ThemeEachCategoryActivity activity = Robolectric.buildActivity(ThemeEachCategoryActivity.class, intent).setup().get();
        assertEquals(2, activity.adapter.getCount());
        View row = activity.adapter.getView(0, null, activity.listView);
        android.widget.TextView likes = row.findViewById(R.id.theme_like_num);
        assertEquals("Ocean", ((android.widget.TextView) row.findViewById(R.id.theme_name)).getText().toString());
        assertEquals("7", likes.getText().toString());
        row.findViewById(R.id.theme_like).performClick();
        assertEquals("8", likes.getText().toString());
        assertTrue(com.welrovan.theme.ThemeFileUtils.isLiked(activity, "Ocean"));
        row.findViewById(R.id.image_view).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Ocean", ((ThemeDataBeans) started.getSerializableExtra("theme_data")).themeName);
    }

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
