/*
 * Robolectric tests that drive the launcher's sidebar, control centre, notification centre,
 * eye-protection page and search widget through simulated gestures and clicks, then check the
 * views, saved preferences, started intents and audio volumes that result. Input helpers sit at
 * the bottom: swipe sends a down/move/up gesture to one view, tap sends one through the root view,
 * and layout forces a fixed 480×2000 pass so RecyclerView rows exist before row fetches them. The
 * opening helpers build on these, and most steps end by idling the main looper so posted work
 * runs. The @After method resets a static listener reference that tests set up by connecting
 * ShowBadgeListenerService.
 */
package com.jallevia.launcher;

import static com.jallevia.launcher.LauncherTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Process;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.search.CardManager;
import com.example.search.SearchActivity;
import com.jallevia.launcher.notificationbadge.ShowBadgeListenerService;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.notificationtoolbar.NotificationCenterView;
import com.jallevia.notificationtoolbar.NotificationToolbarMoreActivity;
import com.jallevia.notificationtoolbar.OverlayService;
import com.jallevia.slidingmenu.custom.SidebarEditActivity;
import com.jallevia.slidingmenu.custom.SidebarTaboolaNews;
import com.jallevia.slidingmenu.lib.SidebarLayoutCustom;
import com.model.x.launcher.R;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.sidebar.QuaveTroActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.suggestions.HeaderPaddingHolder;
import app.suggestions.SuggestionsWidget;
import settings.ControlCenterButtonSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The launcher's panels: the sidebar (swipe right), the control centre and the notification centre (swipe down). */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    /**
     * The Robolectric application; its shadow queues every started activity and service, which the
     * tests pop in order with getNextStartedActivity and getNextStartedService.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static fields can outlive a single test, so the listener reference is cleared after each one
     * to keep a connected listener from carrying into the next test.
     */
    @After
    public void disconnectListener() {
        ShowBadgeListenerService.myService = null;
    }

    /**
     * All three events share downTime t and are 50 ms apart; they go straight to the given view,
     * so coordinates are in that view's own space.
     */
    private static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // The move sits at the midpoint: swipe(ws, 20, 200, 300, 200) passes through (160, 200).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static void layout(View view) {
        // EXACTLY specs fix the size at 480×2000 px whatever the configured screen is, so a
        // RecyclerView binds every row that fits in that height.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    /** A finger on the view's centre through its window, drifting 2 px before it lifts. */
    private static void tap(View view) {
        // Touches are dispatched to the root view, so the centre must be in window coordinates: a
        // 100×60 view at (40, 300) is pressed at (90, 330) and lifted at (90, 332).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The 2 px drift checks that a small finger movement is still handled as a click, not a
        // scroll.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, x, y + 2, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + 2, 0));
        // A click after ACTION_UP is posted to the main looper rather than run inline, so idling
        // is needed before the caller checks its effect.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lays out the whole window first so the list has bound its children;
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, which
     * makes this throw.
     */
    private static View row(RecyclerView list, int position) {
        layout(list.getRootView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A swipe right on the first page opens the sidebar; its content shows on the next turns. */
    static SidebarLayoutCustom openSidebar(Launcher launcher) {
        // Starts 20 px from the left edge and moves 280 px right at a fixed height.
        swipe(launcher.mWorkspace, 20, 200, 300, 200);
        ShadowLooper.idleMainLooper();
        return launcher.mSidebar;
    }

    @Test
    public void sidebarShowsSuggestedAppsAndBackClosesIt() throws Exception {
        Launcher launcher = LauncherTestSupport.startLauncher("Mail");
        SidebarLayoutCustom sidebar = openSidebar(launcher);
        assertEquals(sidebar, sidebar.contentView.getParent());
        assertEquals(View.VISIBLE, sidebar.contentView.getVisibility());
        assertEquals(null, sidebar.loadingView);
        SuggestionsWidget widget = (SuggestionsWidget) sidebar.widgetList.getChildAt(0);
        // Advances the main looper's clock by 5 s so delayed loading runs before the adapter is
        // polled.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        await(() -> widget.oneAdapter.getItemCount() > 0);
        // suggestedApps is matched by label text, so the check needs the "Mail" label given to
        // startLauncher.
        assertTrue(widget.suggestedApps.stream().anyMatch(i -> "Mail".equals(((app.suggestions.SuggestionItem) i).label.toString())));
        widget.findViewById(R.id.more_icon).performClick();
        assertTrue(widget.expanded);

        // Back is routed through the launcher rather than the sidebar, and it hides the sidebar
        // with GONE.
        launcher.onBackPressed();
        assertEquals(View.GONE, sidebar.getVisibility());
    }

    // The news block's request fails: the stand-in has no content.
    @Test
    public void sidebarCalendarSelectsATappedDayAndNewsShowsItsFailure() {
        SidebarLayoutCustom sidebar = openSidebar(LauncherTestSupport.startLauncher());
        // The sidebar's widget list is positional: child 0 is the suggestions widget, 1 the
        // calendar, 2 the news block.
        HeaderPaddingHolder calendar = (HeaderPaddingHolder) sidebar.widgetList.getChildAt(1);
        RecyclerView days = calendar.findViewById(R.id.calendar_days);
        // Picks a day that is not today and exists in every month: today 1 gives 2, any other day
        // gives 1.
        int other = calendar.todayDate == 1 ? 2 : 1;
        // dayLabels maps a day's text to its adapter position, so "2" finds the cell for the 2nd.
        TextView cell = (TextView) row(days, calendar.dayLabels.indexOf(String.valueOf(other)));
        cell.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(other, calendar.selectedDate);
        // The row is fetched again after the click because the adapter may rebind it; -1 as a
        // colour int is opaque white (0xFFFFFFFF).
        assertEquals(-1, ((TextView) row(days, calendar.dayLabels.indexOf(String.valueOf(other)))).getCurrentTextColor());

        SidebarTaboolaNews news = (SidebarTaboolaNews) sidebar.widgetList.getChildAt(2);
        assertEquals(View.VISIBLE, news.failedView.getVisibility());
        assertEquals(View.INVISIBLE, news.titleView.getVisibility());
        // On failure the ad container's height is WRAP_CONTENT and the title is INVISIBLE, which
        // keeps its space, rather than GONE.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, news.adContainer.getLayoutParams().height);
        assertEquals(-1L, news.lastRequestTime);
    }

    @Test
    public void sidebarEditorListsShownAndHiddenAppsAndUnhidesATappedOne() {
        // Written before the launcher starts so the hidden list is already stored when it loads;
        // each entry is a component in package/class form.
        SettingData.setHideAppsJson(app, "[{\"componentName\":\"com.example.camera/com.example.Main\"}]", true);
        Launcher launcher = LauncherTestSupport.startLauncher("Mail", "Camera");
        openSidebar(launcher).settingButton.performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // The default passed is true, so this passes only when the extra is present and false.
        assertFalse(intent.getBooleanExtra("isDark", true));
        // The editor is built from the captured intent so it receives the same extras the launcher
        // sent.
        SidebarEditActivity edit = Robolectric.buildActivity(SidebarEditActivity.class, intent).setup().get();
        // Only the package part of the hidden component, com.example.camera, appears in
        // hiddenApps.
        assertEquals(List.of("com.example.camera"), edit.hiddenApps);
        assertTrue(edit.shownApps.contains("com.example.mail"));
        ViewGroup root = (ViewGroup) ((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0);
        // The third child of the page's root is the list whose first row is the hidden camera app;
        // clicking it moves the app from hiddenApps to shownApps.
        row((RecyclerView) root.getChildAt(2), 0).performClick();
        assertTrue(edit.hiddenApps.isEmpty());
        assertTrue(edit.shownApps.contains("com.example.camera"));
    }

    /** The control centre, with its swipe-down gesture switched on. */
    private ControlCenterPanel openControlCenter() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        // Launcher settings: a tap on the swipe-down row, OK on its notice, back to the home screen.
        LauncherSetting settings = DrawerPrefTest.openSettings(launcher);
        // The preference's order is used as its list position, which holds only while every row
        // above it is shown.
        settings.getListView().performItemClick(null, settings.findPreference("pref_guesture_swipe_down").getOrder(), 0);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The launcher is paused and resumed between the preference change and the swipe, and the
        // swipe-down then opens the control centre.
        LauncherTestSupport.sController.pause().resume();
        // A vertical swipe of 200 px down at x = 100, passing through (100, 200).
        swipe(launcher.mWorkspace, 100, 100, 100, 300);
        // One second of looper time lets the slide-in finish, which is why translationY is 0
        // below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (ControlCenterPanel) Launcher.getControlCenterContainer(launcher).getChildAt(0);
    }

    // With the gesture on, the Launcher starts the side button, which the slider resizes.
    @Test
    public void controlCentreSlidesInAndItsSideButtonTileOpensTheLengthSetting() {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        ControlCenterPanel panel = openControlCenter();
        // The control-centre service is built by hand from the intent the launcher started, and
        // its buttonView is the side button the slider resizes.
        View button = Robolectric.buildService(services.ControlCenterService.class, shadowOf(app).getNextStartedService())
                .create().get().buttonView;
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0f, panel.getTranslationY(), 0f);
        // Tile position 1 is the side-button tile.
        View sideButton = row(panel.tileList, 1);
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // A second finger going down (two pointers, ids 0 and 1) is intercepted by the tile list,
        // while a plain single-finger DOWN at (10, 10) is not.
        assertTrue(panel.tileList.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN, 2,
                ids, at, 0, 0, 1, 1, 0, 0, 0, 0)));
        assertFalse(panel.tileList.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        // The second tile's touch goes through the list's own handling, so a finger's small drift stays a tap.
        shadowOf(app).clearNextStartedActivities();
        tap(sideButton);
        // The activity queue was cleared just before the tap, so this is the intent the tile
        // itself started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ControlCenterButtonSetting.class.getName(), intent.getComponent().getClassName());
        ControlCenterButtonSetting setting = Robolectric.buildActivity(ControlCenterButtonSetting.class, intent).setup().get();
        float density = app.getResources().getDisplayMetrics().density;
        setting.lengthSeekBar.setProgress(40);
        // Progress 40 gives 1.4 times a 100 dp base: at density 2 that is (int) 280.0 = 280 px,
        // and progress 0 gives 200 px; the cast truncates any fraction.
        assertEquals((int) (100 * density * 1.4f), button.getLayoutParams().height);
        setting.lengthSeekBar.setProgress(0);
        assertEquals((int) (100 * density), button.getLayoutParams().height);
    }

    @Test
    public void controlCentreVolumeBarsSetTheirStreams() {
        ControlCenterPanel panel = openControlCenter();
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Alarm and media bar progress map one-to-one onto stream volume indexes, so 3 sets alarm
        // volume 3.
        panel.alarmBar.seekBar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        panel.mediaBar.seekBar.setProgress(2);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Without Do Not Disturb access the ring bar asks for it.
        SeekBar ring = panel.ringBar.seekBar;
        // The listener is called directly because starting a touch, not a progress change, is what
        // makes the ring bar check Do Not Disturb access.
        shadowOf(ring).getOnSeekBarChangeListener().onStartTrackingTouch(ring);
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("Please allow Do Not Disturb Access permission for this Launcher!", ShadowToast.getTextOfLatestToast());

        // The music bar acts on the user's moves, with the notification listener connected.
        SeekBar music = panel.musicPanel.volumeBar;
        // setProgress reports fromUser = false to the listener, so the programmatic move leaves
        // the music stream at 2.
        music.setProgress(5);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        Robolectric.buildService(ShowBadgeListenerService.class).create().get().onListenerConnected();
        // Called with fromUser = true after the listener is connected, the same value 5 now
        // reaches the stream.
        shadowOf(music).getOnSeekBarChangeListener().onProgressChanged(music, 5, true);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // While a player's session is active, the bar lowered sends it volume down, raised volume up.
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(new MediaSession(app, "player").getController());
        music.setProgress(3);
        // Progress 5 to 3 is a lowering, then 3 to 7 a raise; each call passes fromUser = true as
        // a user drag would.
        shadowOf(music).getOnSeekBarChangeListener().onProgressChanged(music, 3, true);
        music.setProgress(7);
        shadowOf(music).getOnSeekBarChangeListener().onProgressChanged(music, 7, true);
        List<KeyEvent> keys = shadowOf(audio).getDispatchedMediaKeyEvents();
        assertEquals(KeyEvent.KEYCODE_VOLUME_DOWN, keys.get(0).getKeyCode());
        // Index 2, not 1, is read for the raise, which is the first event of the second move when
        // each move dispatches two key events.
        assertEquals(KeyEvent.KEYCODE_VOLUME_UP, keys.get(2).getKeyCode());
    }

    private QuaveTroActivity openEyeProtection(boolean enabled) {
        // commit writes synchronously, so the flag is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_protection_enabled", enabled).commit();
        ControlCenterPanel panel = openControlCenter();
        // Tile position 0 opens the eye-protection page, built from the intent it started.
        row(panel.tileList, 0).performClick();
        return Robolectric.buildActivity(QuaveTroActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static void setTime(View row, int hour, int minute) {
        row.performClick();
        // Clicking a time row opens a TimePickerDialog; the new time is applied only through its
        // positive button.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void eyeProtectionTileOpensTheTimesWhichAreShownSavedAndCheckedForASchedule() {
        QuaveTroActivity activity = openEyeProtection(true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        setTime(activity.startTimeRow, 7, 5);
        setTime(activity.endTimeRow, 22, 3);
        // Hours are not zero-padded and minutes are two digits: 7 and 5 show as "7:05", 0 and 0 as
        // "0:00".
        assertEquals("7:05", activity.startTimeRow.timeText.getText().toString());
        // The end time is saved under pref_protection_end_time as text in the same form.
        assertEquals("22:03", prefs.getString("pref_protection_end_time", null));
        // A schedule needs distinct start and end times; the switch is checked because the flag
        // was stored as true.
        assertTrue(activity.canSchedule() && activity.switchView.checked);
        setTime(activity.startTimeRow, 0, 0);
        assertEquals("0:00", activity.startTimeRow.timeText.getText().toString());
        // The same start and end time is no schedule.
        setTime(activity.endTimeRow, 0, 0);
        assertFalse(activity.canSchedule());
        // Scheduled mode: the filter is on only inside the window, which may run past midnight.
        assertTrue(QuaveTroActivity.inSchedule(23 * 60, 22 * 60, 7 * 60));
        // Noon is 720, which lies between end 420 and start 1320, so it is outside the wrapped
        // window.
        assertFalse(QuaveTroActivity.inSchedule(12 * 60, 22 * 60, 7 * 60));
        // Text that is not a time gives -1.
        assertEquals(-1, QuaveTroActivity.minutesOf("later"));
    }

    @Test
    public void eyeProtectionDialogDismissedWithoutConfirmingSwitchesProtectionOff() {
        QuaveTroActivity activity = openEyeProtection(false);
        // Turning protection on asks for confirmation in an AlertDialog first.
        activity.switchView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).dismiss();
        // Idling lets the dismiss callback run before the state is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.switchView.checked);
        // The preference default is true, so this passes only when false was actually stored.
        assertFalse(activity.protectionEnabled || PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_protection_enabled", true));
        assertFalse(activity.endTimeRow.enabled || activity.dependentView.isEnabled());
        assertEquals(View.GONE, activity.filterView.getVisibility());
    }

    private StatusBarNotification post(ShowBadgeListenerService listener, String pkg, int id, long postTime) {
        // The action, such as "open.com.example.mail3", identifies which notification's intent was
        // sent; setPackage keeps it inside this app.
        Intent open = new Intent("open." + pkg + id).setPackage(app.getPackageName());
        // The request code is the id, so each notification gets its own PendingIntent instead of
        // reusing one with equal intent.
        Notification n = new Notification.Builder(app, "c").setContentTitle(pkg + id)
                .setContentIntent(PendingIntent.getActivity(app, id, open, PendingIntent.FLAG_IMMUTABLE)).build();
        // postTime decides which notifications count as old, so it is passed explicitly rather
        // than taken from the clock.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null, postTime);
        // Adds the notification to the listener shadow's active set, which the centre reads and
        // which getActiveNotifications reports.
        shadowOf(listener).addActiveNotification(sbn);
        return sbn;
    }

    /** A swipe down (control-centre gesture off) starts the overlay service, which slides the notification centre in. */
    private NotificationCenterView openNotificationCenter(Launcher launcher) throws InterruptedException {
        swipe(launcher.mWorkspace, 100, 100, 100, 300);
        // The swipe only asks for the overlay service; it is created and sent a start command
        // (flags 0, startId 1) here by hand.
        Intent start = shadowOf(app).getNextStartedService();
        NotificationCenterView center = Robolectric.buildService(OverlayService.class, start).create().startCommand(0, 1)
                .get().notificationCenterView;
        ShadowLooper.idleMainLooper();
        return center;
    }

    @Test
    public void notificationCentreGroupsOldNotificationsAndOpeningOneCancelsItAndCloses() throws Exception {
        Launcher launcher = LauncherTestSupport.startLauncher();
        // The listener is connected before anything is posted so the centre can read the active
        // notifications.
        ShowBadgeListenerService listener = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        listener.onListenerConnected();
        // Twenty minutes back makes both chat notifications old enough to be grouped, while the
        // mail one, posted now, is listed on its own.
        long old = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(20);
        post(listener, "com.example.chat", 1, old);
        post(listener, "com.example.chat", 2, old);
        post(listener, "com.example.mail", 3, System.currentTimeMillis());
        NotificationCenterView center = openNotificationCenter(launcher);
        await(() -> center.adapter.getItemCount() > 2);
        assertTrue(center.isAttachedToWindow());
        assertEquals(View.VISIBLE, center.getVisibility());
        // rows: 0 title, 1 mail, 2 the groups' title, 3 the chat group's header
        assertEquals(1, center.adapter.notifications.size());
        // Clicking the chat group's header expands group 0; clicking the groups' title then
        // collapses it again to -1.
        row(center.recyclerView, 3).performClick();
        assertEquals(0, center.adapter.expandedIndex);
        row(center.recyclerView, 2).performClick();
        assertEquals(-1, center.adapter.expandedIndex);

        // Opening the mail row sends its content intent, hides the centre and cancels the
        // notification, leaving the two chat ones active.
        row(center.recyclerView, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("open.com.example.mail3", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(View.GONE, center.getVisibility());
        assertEquals(2, listener.getActiveNotifications().length);
    }

    /** The centre's "more" page: two slots get other tabs, Save. */
    private void chooseOrder(NotificationCenterView center, String slot, int tab, String otherSlot, int otherTab) {
        ((ViewGroup) center.getChildAt(0)).getChildAt(1).performClick();
        // Toolbar child 1 opens the "more" page; it is built from the intent that click started.
        NotificationToolbarMoreActivity more = Robolectric.buildActivity(NotificationToolbarMoreActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View page = more.getWindow().getDecorView();
        ((android.widget.Spinner) page.findViewWithTag(slot)).setSelection(tab);
        ((android.widget.Spinner) page.findViewWithTag(otherSlot)).setSelection(otherTab);
        // Spinner selection callbacks are delivered after a layout pass, so the page is laid out
        // and the looper idled before Save reads the choices.
        layout(page);
        ShadowLooper.idleMainLooper();
        more.findViewById(R.id.toolbar_more_save).performClick();
        assertTrue(more.isFinishing());
    }

    /** The toolbar's tabs of a centre 320 dp wide (the smallest phone screen), left to right; each shows its whole label on one line. */
    private List<String> tabsShown(NotificationCenterView center) {
        // 320 dp in pixels: at density 2 the centre is 640 px wide.
        int width = Math.round(320 * app.getResources().getDisplayMetrics().density);
        center.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        center.layout(0, 0, width, 2000);
        List<String> shown = new java.util.ArrayList<>();
        int right = 0;
        for (int i = 0; i < center.toolbarTabs.getChildCount(); i++) {
            TextView tab = (TextView) center.toolbarTabs.getChildAt(i);
            float text = tab.getPaint().measureText(tab.getText().toString());
            // The tab's content width, its width minus total padding, must hold the measured
            // label, or the text would be cut or wrapped.
            assertTrue(tab.getText() + " " + tab.getWidth(), tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight() >= text);
            android.graphics.Rect onScreen = new android.graphics.Rect(0, 0, tab.getWidth(), tab.getHeight());
            // Converts the tab's bounds into the centre's coordinates so tabs inside nested rows
            // can be compared.
            center.offsetDescendantRectToMyCoords(tab, onScreen);
            // Each tab must start at or right of the previous tab's right edge and end inside the
            // centre, so tabs neither overlap nor run off screen.
            assertTrue(onScreen.left >= right && onScreen.right <= width && tab.getLineCount() == 1);
            right = onScreen.right;
            shown.add(tab.getText().toString());
        }
        return shown;
    }

    // Orders picked on the "more" page: the reopened centre shows all five tabs.
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void notificationCentreTabsToolbarAndMorePage() throws Exception {
        Launcher launcher = LauncherTestSupport.startLauncher();
        Robolectric.buildService(ShowBadgeListenerService.class).create().get().onListenerConnected();
        NotificationCenterView center = openNotificationCenter(launcher);
        layout(center);
        // Child 2 of the centre is the tab row; tab 1 moves the pager to page 1, the news page.
        ViewGroup tabs = (ViewGroup) center.getChildAt(2);
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, center.pagerHolder.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, center.newsHolder.failedView.getVisibility());
        assertEquals(View.INVISIBLE, center.newsHolder.titleView.getVisibility());

        ViewGroup toolbar = (ViewGroup) center.getChildAt(0);
        ComponentName access = new ComponentName("com.android.settings", "Access");
        // A settings activity is registered for the listener-settings action with the default
        // category, so the intent resolves when toolbar child 0 is clicked.
        IntentFilter filter = new IntentFilter("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(access);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(access, filter);
        toolbar.getChildAt(0).performClick();
        assertEquals(View.GONE, center.getVisibility());
        assertEquals(filter.getAction(0), shadowOf(app).getNextStartedActivity().getAction());
        // The default order is read from the laid-out toolbar, which is why the test uses native
        // graphics for real text measurement.
        assertEquals(List.of("All apps", "Wi-Fi", "Data", "Battery", "Boost"), tabsShown(center));
        // Slot TAB_ALL_APPS takes entry 4 and TAB_BOOST entry 0, swapping the two; the saved order
        // ends each key with a semicolon.
        chooseOrder(center, "TAB_ALL_APPS", 4, "TAB_BOOST", 0);
        assertEquals("boost;wifi;data;battery;all_apps;", SettingData.getNotificationToolbarMore(app));
        // Each reopening builds a new overlay service, so the shown order is read back from the
        // saved setting.
        center = openNotificationCenter(launcher);
        assertEquals(List.of("Boost", "Wi-Fi", "Data", "Battery", "All apps"), tabsShown(center));
        // Swapping Wi-Fi and Battery in turn gives Boost, Battery, Data, Wi-Fi, All apps.
        chooseOrder(center, "TAB_WIFI", 3, "TAB_BATTERY", 1);
        assertEquals(List.of("Boost", "Battery", "Data", "Wi-Fi", "All apps"), tabsShown(openNotificationCenter(launcher)));
    }

    @Test
    public void searchWidgetOpensTheSearchPageWhoseCardsAreManaged() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        // Menu item 1 opens the widget list, which is searched by the appWidgetId in each entry's
        // tag.
        launcher.onMenuItem(1);
        ShadowLooper.idleMainLooper();
        ViewGroup list = launcher.mWidgetsView.findViewById(R.id.widgets_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTag() instanceof LauncherAppWidgetInfo
                    && ((LauncherAppWidgetInfo) list.getChildAt(i).getTag()).appWidgetId == 8081) {
                list.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        // The widget placed last is the last item in the background workspace list; its screen and
        // cell locate the view to click.
        ItemInfo placed = LauncherModel.sBgWorkspaceItems.get(LauncherModel.sBgWorkspaceItems.size() - 1);
        launcher.mWorkspace.getScreenWithId(placed.screenId).getChildAt(placed.cellX, placed.cellY).performClick();
        // The search page is built from the intent that clicking the placed widget started.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        search.cardList.add("top_sites");
        search.findViewById(R.id.search_card_manage).performClick();
        // Managing cards is started for a result with request code 1, and the current card list
        // goes along as the "list" extra.
        ShadowActivity.IntentForResult cards = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CardManager.class.getName(), cards.intent.getComponent().getClassName());
        assertEquals(1, cards.requestCode);
        assertEquals(List.of("top_sites"), cards.intent.getStringArrayListExtra("list"));
        // The click also logs the card-management event under the analytics tag.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("event search_homepage_cardmanage")));
    }
}
