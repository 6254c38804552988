package app.iconmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.RunnableDispatcher;
import app.jalrovik.listener2.LiveWallpaperFragment;
import app.recommend.Refreshable;
import app.suggestions.SuggestionsWidget;

import com.example.feedback_client.FeedbackFAQActivity;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.jallevia.launcher.FolderInfo;
import com.jallevia.launcher.folder.FolderSuperConfigActivity;
import com.jallevia.launcher.guide.SetDefaultLauncherActivity;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.notificationtoolbar.NotificationToolbarMoreActivity;
import com.jallevia.slidingmenu.lib.SidebarLayoutCustom;
import com.jallevia.widget.flip.FlipWidgetConfigBottomSheet;
import com.liblauncher.launcherguide.BringToFrontActivity;
import com.model.x.launcher.R;
import com.weather.widget.WidgetWeatherActivity;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The shared click listener's and posted runnable's jobs, reached from the screens that attach them. */
@RunWith(RobolectricTestRunner.class)
public class DispatchClickTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper until the condition holds (background work posts back to it). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void studioHomeListsPacksAndAddOpensEditor() throws Exception {
        new File(app.getFilesDir(), "icon_packs/Pack A").mkdirs();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.binding.recyclerView;
        await(() -> list.getAdapter().getItemCount() == 1);
        home.binding.addButton.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(com.galnerel.edit.studio.MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", started.getStringExtra("config"));
    }

    @Test
    public void sidebarInflatesContentOnceThenShowsItAndReloadsSuggestions() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SidebarLayoutCustom sidebar = new SidebarLayoutCustom(host);
        host.setContentView(sidebar);
        ShadowLooper.idleMainLooper();
        assertTrue(sidebar.contentInflated);
        assertEquals(sidebar, sidebar.contentView.getParent());
        assertEquals(View.VISIBLE, sidebar.contentView.getVisibility());
        assertNull(sidebar.loadingView);
        View content = sidebar.contentView;
        new RunnableDispatcher(sidebar, 26).run();
        assertEquals(content, sidebar.contentView);
        SuggestionsWidget widget = (SuggestionsWidget) sidebar.widgetList.getChildAt(0);
        com.jallevia.launcher.LauncherTestSupport.installApp("Alpha");
        widget.suppressRefresh = true;
        new RunnableDispatcher(widget, 25).run();
        assertFalse(widget.suppressRefresh);
        await(() -> widget.oneAdapter.getItemCount() > 0);
    }

    @Test
    public void postedOneLinersHideCloseAndStart() {
        WidgetWeatherActivity weather = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, weather.progressView.getVisibility());
        new RunnableDispatcher(weather, 23).run();
        assertEquals(com.liveeffectlib.edit.EditActivity.class.getName(),
                shadowOf(weather).getNextStartedActivity().getComponent().getClassName());
        BringToFrontActivity front = Robolectric.buildActivity(BringToFrontActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(front.isFinishing());
        com.weather.widget.LiuDigtalClock clock = new com.weather.widget.LiuDigtalClock(app);
        clock.setText("");
        new RunnableDispatcher(clock, 19).run();
        assertFalse(clock.getText().toString().isEmpty());
    }

    @Test
    public void closeButtonsLeaveTheirScreens() {
        SetDefaultLauncherActivity guide = Robolectric.buildActivity(SetDefaultLauncherActivity.class).setup().get();
        guide.findViewById(R.id.set_default_close).performClick();
        assertTrue(guide.isFinishing());
        com.jallevia.launcher.setting.pref.AppCompatPreferenceActivity prefs =
                Robolectric.buildActivity(com.jallevia.launcher.setting.pref.AppCompatPreferenceActivity.class).setup().get();
        prefs.findViewById(R.id.pref_back).performClick();
        assertTrue(prefs.isFinishing());
        NotificationToolbarMoreActivity more = Robolectric.buildActivity(NotificationToolbarMoreActivity.class).setup().get();
        more.findViewById(R.id.toolbar_more_close).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void toolbarMoreSavesTabOrderAndCloses() {
        NotificationToolbarMoreActivity more = Robolectric.buildActivity(NotificationToolbarMoreActivity.class).setup().get();
        more.tabMap.remove("TAB_BOOST");
        more.findViewById(R.id.toolbar_more_save).performClick();
        assertEquals("all_apps;wifi;data;battery;null;", SettingData.getNotificationToolbarMore(app));
        assertTrue(more.isFinishing());
    }

    @Test
    public void frameSaveWritesThePictureAndReturnsItsPath() throws Exception {
        FrameEditActivity edit = Robolectric.buildActivity(FrameEditActivity.class,
                new Intent(app, FrameEditActivity.class).putExtra("widget_id", 5)).setup().get();
        edit.findViewById(R.id.frame_save).performClick();
        assertEquals(View.VISIBLE, edit.binding.loadingLayout.getVisibility());
        assertEquals("Saving", edit.binding.loadingText.getText().toString());
        await(edit::isFinishing);
        assertTrue(new File(app.getFilesDir(), "frame_5.png").exists());
    }

    @Test
    public void searchAndFeedbackButtons() {
        com.example.search.SearchActivity search = Robolectric.buildActivity(com.example.search.SearchActivity.class).setup().get();
        search.binding.searchInput.setText("maps");
        search.binding.resultView.setVisibility(View.VISIBLE);
        search.binding.clearButton.performClick();
        assertEquals("", search.binding.searchInput.getText().toString());
        assertEquals(View.GONE, search.binding.resultView.getVisibility());
        assertEquals(View.VISIBLE, search.binding.historyView.getVisibility());
        com.example.feedback_client.MainActivity feedback = Robolectric.buildActivity(com.example.feedback_client.MainActivity.class).setup().get();
        feedback.findViewById(R.id.feedback_faq).performClick();
        assertEquals(FeedbackFAQActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        com.videoclip.MainActivity clip = Robolectric.buildActivity(com.videoclip.MainActivity.class).setup().get();
        clip.findViewById(R.id.video_pick).performClick();
        assertEquals(1002, shadowOf(clip).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void themeSearchClearsTextThenCloses() {
        com.welrovan.theme.store.ThemeSearchMainActivity search = Robolectric.buildActivity(
                com.welrovan.theme.store.ThemeSearchMainActivity.class,
                new Intent(app, com.welrovan.theme.store.ThemeSearchMainActivity.class).putExtra("extra_tab", "theme")).setup().get();
        u5.ThemeLibSearchLayoutBinding binding = search.getBinding();
        binding.searchEdit.setText("Blue");
        DispatchClickListener clear = new DispatchClickListener(search, 20);
        clear.onClick(binding.searchBack);
        assertEquals("", binding.searchEdit.getText().toString());
        assertEquals(View.GONE, binding.searchClear.getVisibility());
        assertEquals(View.VISIBLE, binding.popFilterLayout.getVisibility());
        assertFalse(search.isFinishing());
        clear.onClick(binding.searchBack);
        assertTrue(search.isFinishing());
    }

    @Test
    public void sliderResetUsesTypeDefaultThenOwnDefault() {
        SeekbarContainerView slider = new SeekbarContainerView(app);
        slider.setSeekbarType("angle");
        slider.getBinding().getSeekbar().setProgress(10);
        slider.getBinding().getResetButton().performClick();
        assertEquals(180, slider.getBinding().getSeekbar().getProgress());
        slider.setDefaultProgress(0);
        slider.getBinding().getResetButton().performClick();
        assertEquals(0, slider.getBinding().getSeekbar().getProgress());
    }

    @Test
    public void flipSheetSavesFormatAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FlipWidgetConfigBottomSheet sheet = new FlipWidgetConfigBottomSheet();
        sheet.show(host.getSupportFragmentManager(), "flip");
        ShadowLooper.idleMainLooper();
        ((android.widget.Switch) sheet.getView().findViewById(R.id.flip_config_24h)).setChecked(false);
        ShadowLooper.idleMainLooper();
        assertEquals("hh:mm", sheet.preview.getFormat24Hour().toString());
        sheet.getView().findViewById(R.id.flip_config_save).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(app.getSharedPreferences("flip_widget", Context.MODE_PRIVATE).getBoolean("24h", true));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("flip"));
    }

    @Test
    public void confirmSheetsAndSortDialog() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] applied = {false};
        IconDecorController controller = new IconDecorController(host, () -> applied[0] = true);
        View button = new View(host);
        new DispatchClickListener(controller, 0).onClick(button);
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ApplyConfirmDialog"));
        controller.selectedOptions.add("star");
        new DispatchClickListener(controller, 0).onClick(button);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(applied[0]);

        new DispatchClickListener(new Refreshable(host, new FrameLayout(host)), 5).onClick(button);
        ShadowLooper.idleMainLooper();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("WallpaperRecommendBottomSheetFragment"));

        LiveWallpaperFragment fragment = new LiveWallpaperFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "live").commitNow();
        new DispatchClickListener(fragment, 1).onClick(button);
        ShadowLooper.idleMainLooper();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = findList(sort.getWindow().getDecorView());
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(1, com.welrovan.theme.store.LiveWallpaperActivity.getSortType(app));
        assertFalse(sort.isShowing());
    }

    /** Stands in for the default launcher's grid_control provider: every update matches one row. */
    public static class GridProvider extends android.content.ContentProvider {
        static android.content.ContentValues last;

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String s, String[] a) {
            last = values;
            return 1;
        }
    }

    @Test
    public void chosenIconMaskIsSavedAsJsonAndApplied() throws Exception {
        Robolectric.setupContentProvider(GridProvider.class, "test.grid_control");
        app.launcher.LauncherHelper helper = new app.launcher.LauncherHelper();
        helper.setActivity(app);
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = "test.grid_control";
        helper.setScope(info);
        app.theme.ThemeTabsData tab = new app.theme.ThemeTabsData(new app.theme.ThemeRepository(helper));
        com.android.customization.model.mask.IconMaskOption mask = new com.android.customization.model.mask.IconMaskOption("circle", 0, "Circle");
        mask.scale = 0.5f;
        tab.maskOptions.add(mask);
        new RunnableDispatcher(tab, 18).run();
        org.json.JSONObject saved = new org.json.JSONObject(GridProvider.last.getAsString("name"));
        assertEquals("circle", saved.getString("mask_name"));
        assertEquals(0.5, saved.getDouble("mask_scale"), 0.001);
        assertEquals(mask, tab.appliedMask);
    }

    @Test
    public void colourSectionAddsTabsOnceAndDisablesEmptyWallpaperTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.android.customization.model.color.ColorSectionController controller = new com.android.customization.model.color.ColorSectionController();
        controller.context = host;
        controller.tabLayout = new com.android.wallpaper.widget.SeparatedTabLayout(host);
        controller.colorPager = new androidx.viewpager2.widget.ViewPager2(host);
        controller.colorAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup p, int t) {
                View v = new View(p.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(v) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }
            @Override public int getItemCount() { return 2; }
        };
        controller.colorPager.setAdapter(controller.colorAdapter);
        controller.cachedOptions.add("stale");
        app.connection.MultiHandler handler = new app.connection.MultiHandler(controller, 7);
        new RunnableDispatcher(handler, 8).run();
        new RunnableDispatcher(handler, 8).run();
        assertEquals(2, controller.tabLayout.getTabCount());
        assertEquals(app.getString(R.string.preset_color_tab), controller.tabLayout.getTabAt(1).getText().toString());
        assertFalse(controller.tabLayout.getTabAt(0).view.isEnabled());
        assertEquals(1, controller.colorPager.getCurrentItem());
        assertTrue(controller.cachedOptions.isEmpty());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
