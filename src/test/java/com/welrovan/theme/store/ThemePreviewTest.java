package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jallevia.launcher.guide.SetDefaultLauncherActivity;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.widget.clock.ClockSettingActivity;
import com.lib.request.Request;
import com.model.x.launcher.R;
import com.welrovan.theme.ThemeFileUtils;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.view.WallpaperFeedView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.jalrovik.listener2.ClickDispatcher;
import app.jalrovik.listener2.SortItemClickListener;
import app.themelist.ThemeOnlineAdapter;
import app.themelist.ThemeViewHolder;
import beans.ThemeDataBeans;
import dialogs.PromptDialog;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import wallpaper.LiveWallpaperItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The store's "Latest" themes tab, the theme preview screen, and the screens ClickDispatcher serves. */
@RunWith(RobolectricTestRunner.class)
public class ThemePreviewTest {
    private static final String CONFIG = "{\"themes\":["
            + "{\"theme_name\":\"Forest\",\"theme_id\":2,\"theme_like\":3,\"category_name\":[\"Latest\"],\"tag_category\":[\"Green\"]},"
            + "{\"theme_name\":\"Ocean\",\"theme_id\":1,\"theme_like\":7,\"prime_tag\":1,\"category_name\":[\"latest\"],\"tag_category\":[\"Blue\"]},"
            + "{\"theme_name\":\"Desert\",\"theme_id\":3,\"theme_like\":9,\"category_name\":[\"Classic\"],\"tag_category\":[\"Blue\"]}]}";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.enqueue(new MockResponse().setBody(CONFIG));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Request.sBaseUrlOverride = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        Request.sBaseUrlOverride = null;
        server.shutdown();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ArrayList<String> names(ThemeOnlineAdapter adapter) {
        ArrayList<String> names = new ArrayList<>();
        for (Object item : adapter.items) {
            names.add(((ThemeDataBeans) item).themeName);
        }
        return names;
    }

    /** J2-11, J3-19, J3-20, J2-12: the tab lists the "Latest" themes plus a "more" cell; like and sort work. */
    @Test
    public void latestTabListsSortsAndLikesThemes() throws Exception {
        ThemeConfigService.loadConfig(app());
        await(() -> CONFIG.equals(ThemeConfigService.getThemeConfig()));
        app().getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putInt("theme_latest_sort", 0).commit();
        ThemeTabActivity activity = Robolectric.buildActivity(ThemeTabActivity.class).setup().visible().get();
        RecyclerView list = activity.themeLatestView.findViewById(R.id.rv);
        ThemeOnlineAdapter adapter = (ThemeOnlineAdapter) list.getAdapter();
        // Only first categories equal to "Latest" (any case) are listed; sort 0 without user tags puts the newest first.
        assertEquals("[Forest, Ocean]", names(adapter).toString());
        assertEquals(3, adapter.getItemCount());
        assertTrue(((ThemeDataBeans) adapter.items.get(1)).isPrime);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ThemeViewHolder row = (ThemeViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Forest", row.nameView.getText().toString());
        row.likeContainer.performClick();
        assertEquals("4", row.likeCountView.getText().toString());
        assertTrue(ThemeFileUtils.isLiked(activity, "Forest"));

        // Sort dialog row "most liked": kept in the store prefs and the list is rebuilt in that order.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        new SortItemClickListener(activity, new int[]{0, 1, 2}, dialog, 2).onItemClick(null, null, 2, 2);
        assertEquals(2, activity.getSharedPreferences("store_pref_file", 0).getInt("theme_latest_sort", -1));
        assertEquals("[Ocean, Forest]", names(adapter).toString());
    }

    /** J2-23: sorting live wallpapers by likes keeps the choice and reorders the list. */
    @Test
    public void liveWallpaperSortByLikes() {
        LiveWallpaperActivity activity = Robolectric.buildActivity(LiveWallpaperActivity.class).setup().get();
        for (int likes : new int[]{1, 5, 3}) {
            LiveWallpaperItem item = new LiveWallpaperItem();
            item.likeCount = likes;
            activity.wallpaperList.add(item);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        new SortItemClickListener(activity, new int[]{0, 1, 2}, dialog, 1).onItemClick(null, null, 1, 1);
        assertEquals(1, LiveWallpaperActivity.getSortType(activity));
        assertEquals(5, activity.wallpaperList.get(0).likeCount);
        assertEquals(1, activity.wallpaperList.get(2).likeCount);
    }

    /** J2-06: the preview shows the theme; like toggles its count; edit/back open and close the shape editor; apply makes it the theme in use and closes. */
    @Test
    public void previewShowsLikesAndAppliesTheme() {
        ThemeDataBeans bean = new ThemeDataBeans();
        bean.themeName = "Ocean";
        bean.likeCount = 7;
        Intent intent = new Intent(app(), ThemePreviewActivity.class).putExtra("theme_data", bean);
        ThemePreviewActivity activity = Robolectric.buildActivity(ThemePreviewActivity.class, intent).setup().get();
        assertEquals("Ocean", activity.binding.getThemeName().getText().toString());
        activity.binding.getLikeIcon().performClick();
        assertEquals("8", activity.binding.getLikeCount().getText().toString());
        assertTrue(ThemeFileUtils.isLiked(activity, "Ocean"));
        // Edit opens the shape editor over the preview; back closes it and brings the buttons back.
        activity.binding.getEditButton().performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.getFragmentContainer().getVisibility());
        assertEquals(View.GONE, activity.binding.getEditButton().getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.binding.getFragmentContainer().getVisibility());
        assertEquals(View.VISIBLE, activity.binding.getEditButton().getVisibility());
        assertFalse(activity.isFinishing());
        activity.binding.getApplyButton().performClick();
        assertEquals("Ocean", ThemeFileUtils.getThemeName(activity));
        assertTrue(activity.isFinishing());
    }

    /** J2-55: saving the clock style; in drop mode 101 nothing is saved until a style is chosen. */
    @Test
    public void clockSettingsSave() {
        Intent drop = new Intent(app(), ClockSettingActivity.class).putExtra("extra_launch_mode", 101);
        ClockSettingActivity dropped = Robolectric.buildActivity(ClockSettingActivity.class, drop).setup().get();
        dropped.themeKey = "neon";
        dropped.findViewById(R.id.clock_setting_save).performClick();
        assertFalse(dropped.settingsChanged);
        assertTrue(dropped.isFinishing());

        ClockSettingActivity activity = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
        activity.themeKey = "neon";
        activity.findViewById(R.id.clock_setting_save).performClick();
        assertEquals("neon", SettingData.getWidgetClockThemeKey(activity));
        java.util.List<Intent> sent = Shadows.shadowOf(app()).getBroadcastIntents();
        Intent update = sent.get(sent.size() - 1);
        assertEquals("action_clock_view_update", update.getAction());
        assertTrue(activity.isFinishing());
    }

    /** J2-24 and J2-52: a feed card opens the store on its tab; a prompt's OK answers 1 and closes it. */
    @Test
    public void feedCardOpensStoreAndPromptConfirms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new WallpaperFeedView(activity, null).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(KKStoreTabHostActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("WALLPAPER", started.getStringExtra("extra_tab"));

        int[] answer = {0};
        PromptDialog prompt = new PromptDialog(activity, "Sure?", action -> answer[0] = action);
        prompt.show();
        android.view.ViewGroup content = (android.view.ViewGroup) ((android.view.ViewGroup) prompt.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(1).performClick();
        assertEquals(1, answer[0]);
        assertTrue(prompt.handled);
        assertFalse(prompt.isShowing());
    }

    /** J2-61, J2-58, J2-56, J2-59: weather card, sidebar settings, clock and search cards. */
    @Test
    public void widgetAndPageButtonsOpenTheirScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        new com.welrovan.toolboxlib.views.ToolboxWeatherView(activity).performClick();
        assertEquals(com.weather.widget.WidgetWeatherActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        new ClickDispatcher(new com.jallevia.slidingmenu.lib.SidebarLayoutCustom(activity), 18).onClick(new View(activity));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(com.jallevia.slidingmenu.custom.SidebarEditActivity.class.getName(), editor.getComponent().getClassName());
        assertFalse(editor.getBooleanExtra("isDark", true));

        new com.weather.widget.LiuDigtalClock(activity).performClick();
        assertEquals(android.provider.AlarmClock.ACTION_SHOW_ALARMS, shadow.getNextStartedActivity().getAction());

        com.example.search.SearchActivity search = Robolectric.buildActivity(com.example.search.SearchActivity.class).setup().get();
        search.cardList.add("weather");
        new ClickDispatcher(search, 16).onClick(new View(search));
        org.robolectric.shadows.ShadowActivity.IntentForResult cards = Shadows.shadowOf(search).getNextStartedActivityForResult();
        assertEquals(1, cards.requestCode);
        assertEquals("[weather]", cards.intent.getStringArrayListExtra("list").toString());

    }
}
