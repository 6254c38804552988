/*
 * Robolectric tests run the launcher's action callbacks and runnables, along with a few views and
 * activities, and check what each one starts, shows or stores. LauncherActionRunnable is built
 * with a LauncherSettingOpener or a LoadingTermsInitTask and an action code, and run() is then
 * checked for the activity it starts or the view state it leaves. Several tests advance the main
 * looper clock to fire timed handlers, such as long press, short press and typing delay. The
 * wallpaper palette is a static field, so the @After method resets it. Most tests build Launcher
 * through Robolectric's full lifecycle; the others use LauncherTestSupport.startLauncher, which
 * takes app names.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.palette.graphics.Palette;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.launcher.util.AutoChangeColorUtil;
import com.model.x.launcher.R;
import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** LauncherActionCallback and LauncherActionRunnable actions, each from the view or screen that posts it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActionsTest {

    @After
    public void clearPalette() {
        // Static, so a palette set by one test would otherwise reach later tests.
        AutoChangeColorUtil.mWallpaperPalette = null;
    }

    @Test
    public void noPaletteChangesNothing() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // With no wallpaper palette, back("wallpaper") leaves the wallpaper-light setting unset
        // (null).
        new LauncherActionCallback(launcher, 0).back("wallpaper");
        assertNull(SettingData.getWallpaperIsLight(launcher));
    }

    /** A tap on a placed calendar widget (8021, offered in the iOS build's list) opens the calendar's time view. */
    @Test
    public void calendarWidgetTapOpensCalendarTimeView() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        // A 2x2 custom widget, placed after onMenuItem(1) has run and its posted work has been
        // drained.
        LauncherAppWidgetInfo picked = new LauncherAppWidgetInfo(8021, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET);
        picked.spanX = 2;
        picked.spanY = 2;
        launcher.onMenuItem(1);
        ShadowLooper.idleMainLooper();
        launcher.addKKWidget(picked);
        // The new item is the last one in the static workspace list; its view is expected at cell
        // (0, 0) of its screen.
        ItemInfo placed = LauncherModel.sBgWorkspaceItems.get(LauncherModel.sBgWorkspaceItems.size() - 1);
        launcher.mWorkspace.getScreenWithId(placed.screenId).getChildAt(0, 0).performClick();
        Intent intent = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals("time/epoch", intent.getType());
        assertEquals("content://com.android.calendar/", intent.getDataString());
    }

    /**
     * Builds the Launcher directly, without the app setup that LauncherTestSupport.startLauncher
     * does.
     */
    private static Launcher launcher() {
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    @Test
    public void menuWallpaperOpensInAppPickerOrSystemChooser() {
        Launcher launcher = launcher();
        // With the wallpaper preference unset, action 12 starts WallpaperPickerActivity for result
        // with request code 10.
        new LauncherActionRunnable(new LauncherSettingOpener(launcher), 12).run();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(10, picker.requestCode);
        assertEquals(WallpaperPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        // With the preference set to 1, the same action starts the system chooser instead.
        SettingData.prefs(launcher).edit().putInt("pref_desktop_style_wallpaper", 1).apply();
        new LauncherActionRunnable(new LauncherSettingOpener(launcher), 12).run();
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void menuWidgetsListsInstalledProviders() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.ClockWidget");
        info.providerInfo = new android.content.pm.ActivityInfo();
        info.providerInfo.nonLocalizedLabel = "Clock";
        Launcher launcher = launcher();
        // The shadow AppWidgetManager reports this provider as installed, so the widget list has
        // one external entry.
        Shadows.shadowOf(AppWidgetManager.getInstance(launcher)).addInstalledProvider(info);
        new LauncherActionRunnable(new LauncherSettingOpener(launcher), 11).run();
        View widgets = launcher.findViewById(R.id.widgets_view);
        assertEquals(View.VISIBLE, widgets.getVisibility());
        assertTrue(widgets.findViewById(R.id.widgets_list) instanceof android.view.ViewGroup);
        // the installed provider, then the launcher's built-in widgets
        assertEquals(1 + LauncherKKWidgetHost.getKKWidgetInfo().size(), ((android.view.ViewGroup) widgets.findViewById(R.id.widgets_list)).getChildCount());
        // Back closes the widget list, as it does the overview below.
        launcher.onBackPressed();
        assertEquals(View.GONE, widgets.getVisibility());
    }

    @Test
    public void menuEditHomeScreenEntersOverviewAndSettingsOpens() {
        Launcher launcher = launcher();
        // Action 13 puts the workspace into the overview state and shows its panel; action 14
        // starts LauncherSetting.
        new LauncherActionRunnable(new LauncherSettingOpener(launcher), 13).run();
        assertEquals(Workspace.STATE_OVERVIEW, launcher.mWorkspace.mState);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.overview_panel).getVisibility());
        launcher.onBackPressed();
        assertEquals(Workspace.STATE_NORMAL, launcher.mWorkspace.mState);

        new LauncherActionRunnable(new LauncherSettingOpener(launcher), 14).run();
        assertEquals(LauncherSetting.class.getName(), Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsAcceptedLeavesColoursAloneInNightMode() {
        Launcher launcher = launcher();
        LauncherLoadingTermsView terms = new LauncherLoadingTermsView(launcher);
        // A palette of one light swatch, with night mode on: action 16 must leave the
        // wallpaper-light setting unset.
        AutoChangeColorUtil.mWallpaperPalette = Palette.from(Collections.singletonList(new Palette.Swatch(0xFFF5F5F5, 5)));
        SettingData.prefs(launcher).edit().putBoolean("pref_night_mode_enable", true).apply();
        new LauncherActionRunnable(new LoadingTermsInitTask(terms), 16).run();
        assertNull(SettingData.getWallpaperIsLight(launcher));

        // With night mode off the action reads WallpaperManager.getWallpaperColors, which Robolectric 4.18.1
        // cannot run on SDK 35 (NoClassDefFoundError android.app.wallpaper.WallpaperDescription).
    }

    @Test
    public void resizeFrameSnapsAroundItsWidget() {
        Launcher launcher = launcher();
        FrameLayout widget = new FrameLayout(launcher);
        // The widget is 200 by 100; the frame is measured after idling one second, so its layout
        // has run.
        launcher.getDragLayer().addView(widget, new FrameLayout.LayoutParams(200, 100));
        ShadowLooper.idleMainLooper();
        AppWidgetResizeFrame frame = new AppWidgetResizeFrame(launcher, widget, launcher.getDragLayer());
        launcher.getDragLayer().addView(frame);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The border is 4dp in pixels. The frame is one border wider on each side and starts one
        // border to the left; at a density of 1 that gives width 208 and x of -4.
        int border = Utilities.pxFromDp(4, launcher.getResources().getDisplayMetrics());
        assertEquals(200 + 2 * border, frame.getLayoutParams().width);
        assertEquals(-border, frame.getX(), 0.5f);
    }

    @Test
    public void widgetHeldPastLongPressTimeoutIsPickedUp() {
        Launcher launcher = launcher();
        LauncherAppWidgetHostView host = new LauncherAppWidgetHostView(launcher);
        boolean[] longClicked = {false};
        host.setOnLongClickListener(v -> longClicked[0] = true);
        launcher.getDragLayer().addView(host, new FrameLayout.LayoutParams(200, 200));
        ShadowLooper.idleMainLooper();
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent. Advancing one second passes the long-press timeout, so the
        // posted check fires the long-click listener.
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(longClicked[0]);
    }

    @Test
    public void fastScrollEndHidesLetterBubble() {
        Launcher launcher = launcher();
        AppsCustomizeCellLayoutNVertical page = new AppsCustomizeCellLayoutNVertical(launcher);
        launcher.getDragLayer().addView(page);
        page.onFastScroll("C");
        // Ending the fast scroll hides the letter bubble once the posted work has run.
        page.onFastScrollEnd();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, AppsCustomizeCellLayoutNVertical.getFastScroller(page).getVisibility());
    }

    @Test
    public void shortPressOnWidgetEntryShowsHint() {
        Launcher launcher = launcher();
        PagedViewWidget entry = (PagedViewWidget) launcher.getLayoutInflater().inflate(R.layout.apps_customize_widget, null);
        launcher.getDragLayer().addView(entry);
        ShadowLooper.idleMainLooper();
        long now = SystemClock.uptimeMillis();
        // After 200ms of holding, the short-press flag is set; the ACTION_UP that follows shows
        // the long_press_widget_to_add toast.
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(entry.mShortPressTriggered);
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(launcher.getString(R.string.long_press_widget_to_add), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memoryDumpWritesFileAndCloses() {
        // setup() writes the dump and finishes; idling lets any posted step run. The file in the
        // cache dir must not be empty.
        MemoryDumpActivity dump = Robolectric.buildActivity(MemoryDumpActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(dump.isFinishing());
        assertTrue(new File(dump.getCacheDir(), MemoryDumpActivity.DUMP_FILE).length() > 0);
    }

    @Test
    public void quickSearchListsMatchingAppsAfterTyping() {
        Launcher launcher = LauncherTestSupport.startLauncher("Camera", "Calendar", "Maps");
        QuickAppSearch search = new QuickAppSearch(launcher);
        search.show();
        // Results appear only after TYPING_DELAY. "CA" matches Camera and Calendar but not Maps,
        // so the count is 2 and the match ignores case.
        search.mQuery.setText("CA");
        ShadowLooper.idleMainLooper(QuickAppSearch.TYPING_DELAY, TimeUnit.MILLISECONDS);
        assertEquals(2, search.mResults.getChildCount());
    }

    @Test
    public void usedAppsScreenOffersInstalledCommonApps() throws InterruptedException {
        ComponentName chat = LauncherTestSupport.installApp("Chat");
        // Static list of common apps; the activity preselects the installed ones, and the done
        // button starts disabled.
        LauncherModel.sCommonAppsCN = new java.util.ArrayList<>(Collections.singletonList(chat));
        IOSSelectUsedAppsActivity activity = Robolectric.buildActivity(IOSSelectUsedAppsActivity.class).setup().get();
        LauncherTestSupport.settle();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(chat), activity.select);
        assertFalse(activity.findViewById(R.id.select_done).isEnabled());
    }
}
