/*
 * Runs the launcher through LauncherTestSupport as a user would: install apps, start the Launcher
 * activity, then touch, swipe, shake, change settings or open menus, and check the workspace,
 * drawer, App Library, control center and search page. setUp resets the model before each test,
 * because LauncherModel keeps items such as sBgWorkspaceItems in static fields that would
 * otherwise carry over between tests. Timed steps are driven by idling Robolectric's main looper
 * for a set span, and settle is called after broadcasts and dialogs. The helpers at the end
 * perform a vertical swipe, open the search page from the drawer, read result rows and open a
 * result's popup menu.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.example.search.SearchActivity;
import com.jallevia.launcher.setting.data.SettingData;
import com.welrovan.controlcenter.ControlCenterPanel;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The launcher's posted steps and animator listeners (PostedStepRunnable, StartEndAnimatorListener, FollowUpAnimatorListener, SingleTargetAnimatorListener) as a user reaches them on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ClingCallbacksTest {
    @Before
    public void setUp() throws Exception {
        LauncherTestSupport.resetModel();
    }

    @Test
    public void appsMissingFromHomeScreenArePlacedAfterLoadingExceptHiddenOnes() throws Exception {
        LauncherTestSupport.installApp("Phone");
        LauncherTestSupport.installApp("Mail");
        // installApp returns the ComponentName, which is used to build the hidden-apps JSON.
        ComponentName hidden = LauncherTestSupport.installApp("Secret");
        // The JSON holds one entry: the flattened component name and the hashCode of the current
        // user handle, which together identify the hidden app.
        SettingData.setHideAppsJson(RuntimeEnvironment.getApplication(),
                "[{\"componentName\":\"" + hidden.flattenToString() + "\",\"userHandle\":" + android.os.Process.myUserHandle().hashCode() + "}]", true);

        Launcher launcher = LauncherTestSupport.start().get();

        // Only the two visible apps are placed on the home screen, while the drawer list holds all
        // three, the hidden one included; the labels are sorted because placement order is not
        // part of the check.
        assertEquals(Arrays.asList("Mail", "Phone"), sorted(LauncherTestSupport.iconLabels(launcher.mWorkspace)));
        assertEquals(3, launcher.mDrawerShowApps.size());
    }

    @Test
    public void appsAlreadyOnHomeScreenAreNotPlacedAgain() throws Exception {
        LauncherTestSupport.installApp("Phone");
        // The first start places Phone; the second start must find it in the model and add no
        // copy, leaving a single workspace item.
        LauncherTestSupport.start();
        Launcher second = LauncherTestSupport.start().get();

        assertEquals(Arrays.asList("Phone"), LauncherTestSupport.iconLabels(second.mWorkspace));
        assertEquals(1, LauncherModel.sBgWorkspaceItems.size());
    }

    @Test
    public void longPressOnIconFiresOnceAndItsReleaseIsNoClick() throws Exception {
        LauncherTestSupport.installApp("Phone");
        Launcher launcher = LauncherTestSupport.start().get();
        BubbleTextView icon = LauncherTestSupport.icons(launcher.mWorkspace).get(0);
        AtomicInteger longClicks = new AtomicInteger();
        // The listener always returns true, which consumes the long press so that the release is
        // not treated as a click.
        icon.setOnLongClickListener(v -> longClicks.incrementAndGet() > 0);
        long t = SystemClock.uptimeMillis();

        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Idling 50 ms past the long-press timeout fires the pending long-press check before the
        // finger lifts.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 50, TimeUnit.MILLISECONDS);
        // The up event comes 900 ms after the down at the same point, with no move in between to
        // cancel the press.
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();

        assertEquals(1, longClicks.get());
        // No started activity shows that the release did not launch the app.
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void shakeTidiesCurrentPageTowardsTopLeft() throws Exception {
        // An accelerometer is added to the shadow SensorManager before the launcher starts, so
        // getDefaultSensor can return it at start and below.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class))
                .addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        LauncherTestSupport.installApp("Phone");
        LauncherTestSupport.installApp("Mail");
        Launcher launcher = LauncherTestSupport.start().get();
        // Mail sits in cell (1, 0); setting its cellY to 3 in the layout params leaves a gap that
        // the shake should close.
        View mail = launcher.mWorkspace.getCurrentCellLayout().getChildAt(1, 0);
        ((CellLayout.LayoutParams) mail.getLayoutParams()).cellY = 3;
        SensorManager sensors = launcher.getSystemService(SensorManager.class);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {30f, 0f, 9.8f}).build());
        ShadowLooper.idleMainLooper();

        // Mail is back at (1, 0) and its ItemInfo cellY reads 0, so both the view and the model
        // moved.
        assertSame(mail, launcher.mWorkspace.getCurrentCellLayout().getChildAt(1, 0));
        assertEquals(0, ((ItemInfo) mail.getTag()).cellY);
    }

    /**
     * Sends a down, a midpoint move and an up at x = 50 over 100 ms; going from 100 to 300 is a
     * downward swipe and from 300 to 100 an upward one.
     */
    private static void swipe(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void controlCenterOpensOnSwipeDownWhenOnAndSlidesAwayOnTap() throws Exception {
        Launcher launcher = LauncherTestSupport.start().get();
        swipe(launcher.mWorkspace, 100, 300);
        // With the setting off, the downward swipe adds nothing to the control center container.
        assertEquals(0, Launcher.getControlCenterContainer(launcher).getChildCount());
        // Launcher settings: the swipe-down row, OK on its notice; the next start reads it
        LauncherSetting settings = DrawerPrefTest.openSettings(launcher);
        // performItemClick uses the preference's order as its list position.
        settings.getListView().performItemClick(null, settings.findPreference("pref_guesture_swipe_down").getOrder(), 0);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The launcher is started again so that it reads the stored swipe-down setting.
        launcher = LauncherTestSupport.start().get();
        swipe(launcher.mWorkspace, 100, 300);
        ControlCenterPanel panel = (ControlCenterPanel) Launcher.getControlCenterContainer(launcher).getChildAt(0);

        panel.performClick();
        // One second of looper time lets the slide-away finish and the panel be removed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(0, Launcher.getControlCenterContainer(launcher).getChildCount());
    }

    @Test
    public void drawerListsAppsByNameAndBackRestoresHomeScreen() throws Exception {
        LauncherTestSupport.installApp("Mail");
        LauncherTestSupport.installApp("Camera");
        Launcher launcher = LauncherTestSupport.start().get();

        // An upward swipe opens the drawer, and a second of looper time lets its opening finish
        // before visibility is read.
        swipe(launcher.mWorkspace, 300, 100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Apps are listed by label, Camera before Mail, although Mail was installed first.
        assertEquals(Arrays.asList("Camera", "Mail"), LauncherTestSupport.iconLabels(launcher.mAppsCustomizeContent));
        assertEquals(View.INVISIBLE, launcher.mWorkspace.getVisibility());
        assertEquals(View.INVISIBLE, launcher.mHotseat.getVisibility());

        launcher.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Back hides the drawer host with GONE, and the workspace becomes visible again.
        assertEquals(View.GONE, launcher.mAppsCustomizeTabHost.getVisibility());
        assertEquals(View.VISIBLE, launcher.mWorkspace.getVisibility());
    }

    @Test
    public void drawerSettingChangeRecreatesLauncher() throws Exception {
        Launcher launcher = LauncherTestSupport.start().get();

        // Changing the drawer background style is expected to destroy the launcher once the posted
        // work runs.
        SettingData.setDrawerBgColorStyle(launcher, "Dark");
        ShadowLooper.idleMainLooper();

        assertTrue(launcher.isDestroyed());
    }

    /** A swipe past the last page opens the App Library (hidden apps left out); it follows installed apps. */
    @Test
    public void appLibraryOpensPastLastPageAndFollowsInstalledApps() throws Exception {
        LauncherTestSupport.installApp("Phone");
        ComponentName mail = LauncherTestSupport.installApp("Mail");
        Launcher launcher = LauncherTestSupport.start().get();
        long t = SystemClock.uptimeMillis();
        // A leftward drag from x 300 to x 20 within 100 ms moves past the last page.
        launcher.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
        launcher.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 400, 0));
        launcher.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, 400, 0));
        OSAppLibraryLayout library = launcher.mAppLibrary;
        assertEquals(Arrays.asList("Mail", "Phone"), LauncherTestSupport.iconLabels(library.mApps));
        library.mSearch.requestFocus();
        // A click on the library itself clears focus from its search field.
        library.performClick();
        assertFalse(library.mSearch.hasFocus());

        // Mail is hidden only after the library has been filled, so the library's next refresh has
        // to drop it.
        SettingData.setHideAppsJson(launcher, "[{\"componentName\":\"" + mail.flattenToString() + "\",\"userHandle\":"
                + android.os.Process.myUserHandle().hashCode() + "}]", true);
        LauncherTestSupport.installApp("Camera");
        // The package-added broadcast makes the library reload, and settle lets that work finish.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.camera")));
        LauncherTestSupport.settle();

        assertEquals(Arrays.asList("Camera", "Phone"), LauncherTestSupport.iconLabels(library.mApps));
    }

    /** Menu → Edit home screen → Add apps: the edit panel lists the apps; a confirmed one is added. */
    @Test
    public void editModeFillsPanelAndAddsConfirmedApp() throws Exception {
        LauncherTestSupport.installApp("Phone");
        Launcher launcher = LauncherTestSupport.start().get();
        LauncherTestSupport.menu(launcher, 2);

        launcher.findViewById(com.model.x.launcher.R.id.overview_edit).performClick();
        // One second lets the move into edit mode finish, after which the overview panel is gone
        // and the start-animation flag is cleared.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Workspace.STATE_EDIT, launcher.mWorkspace.mState);
        assertEquals(View.GONE, launcher.mOverviewPanel.getVisibility());
        assertFalse(Workspace.isStartAnimationTOEditMode);
        assertEquals(Arrays.asList("Phone"), LauncherTestSupport.iconLabels(launcher.mEditModePagedView));
        assertEquals("P", launcher.mOverviewEditPanel.getText().toString());

        // Tapping the first app opens a confirmation dialog whose positive button adds it.
        launcher.mEditModePagedView.getChildAt(0).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherTestSupport.settle();

        assertFalse(dialog.isShowing());
        // Phone now appears twice: the icon placed at start and the one just added.
        assertEquals(Arrays.asList("Phone", "Phone"), LauncherTestSupport.iconLabels(launcher.mWorkspace));
    }

    /** The drawer's search opens the search page with the recent apps (a tap starts one) and its top sites; typed text lists the apps that hold it in their place; the clear button goes back. */
    @Test
    public void drawerSearchOpensSearchPageWithRecentApps() throws Exception {
        // Two installed apps of the launcher's common-app packages: its start lists them as the recent apps.
        ComponentName twitter = LauncherTestSupport.installApp("Twitter", "com.twitter.android");
        // These two get explicit package names; apps installed by label alone get a package under
        // com.example, as the Maps checks further down show.
        ComponentName whatsapp = LauncherTestSupport.installApp("WhatsApp", "com.whatsapp");
        Launcher launcher = LauncherTestSupport.startLauncher("Mail", "Maps", "Phone");
        // The file sits in the files directory with one site per line, and it is written before
        // the search page opens so that the page loads these two sites.
        java.nio.file.Files.write(new java.io.File(launcher.getFilesDir(), "TopSites.txt").toPath(), "google.com\nwikipedia.org\n".getBytes());
        SearchActivity search = openSearch(launcher);

        assertEquals(Arrays.asList(twitter, whatsapp), SearchActivity.recentApps);
        ArrayList<String> history = new ArrayList<>();
        for (int i = 0; i < search.binding.historyView.getChildCount(); i++) {
            android.widget.TextView row = (android.widget.TextView) search.binding.historyView.getChildAt(i);
            // A row is marked +icon when it has a start drawable, which tells the History header
            // apart from the app rows.
            history.add(row.getText() + (row.getCompoundDrawablesRelative()[0] != null ? " +icon" : ""));
        }
        assertEquals(Arrays.asList("History", "Twitter +icon", "WhatsApp +icon"), history);
        assertEquals(View.VISIBLE, search.binding.topSitesView.getVisibility());
        assertEquals(Arrays.asList("google.com", "wikipedia.org"), search.topSitesAdapter.items);
        search.binding.searchInput.setText("ma");
        // Matching ignores case: "ma" lists Mail and Maps but not Phone.
        assertEquals(Arrays.asList("Mail", "Maps"), rows(search));
        assertEquals(View.GONE, search.binding.historyView.getVisibility());
        search.binding.searchInput.setText("mx");
        // "mx" matches no label, so the result list is empty.
        assertEquals(Arrays.asList(), rows(search));
        search.binding.clearButton.performClick();
        assertEquals("", search.binding.searchInput.getText().toString());
        assertEquals(View.GONE, search.binding.resultView.getVisibility());
        assertEquals(View.VISIBLE, search.binding.historyView.getVisibility());
        // Child 2 is WhatsApp, after the header and Twitter.
        search.binding.historyView.getChildAt(2).performClick();
        assertEquals(whatsapp, Shadows.shadowOf(search).getNextStartedActivity().getComponent());
    }

    /** A result's long-press menu sends the app to the home screen, opens its info and uninstall screens, locates it. */
    @Test
    public void searchResultMenuSendsToHomeOpensSystemScreensAndLocates() throws Exception {
        Launcher launcher = LauncherTestSupport.startLauncher("Mail", "Maps", "Phone");
        SearchActivity search = openSearch(launcher);
        // Typing "maps" leaves Maps as the only row, so menu() opens its popup.
        search.binding.searchInput.setText("maps");

        // Ids 100 to 103 send the app home, open its details, open its uninstall screen and locate
        // it, in that order.
        menu(search).performIdentifierAction(100, 0);
        LauncherTestSupport.settle();
        assertEquals("Sent to the home screen", ShadowToast.getTextOfLatestToast());
        // A second Maps icon joins the one placed at start; sorting makes the check independent of
        // where it was placed.
        assertEquals(Arrays.asList("Mail", "Maps", "Maps", "Phone"), sorted(LauncherTestSupport.iconLabels(launcher.mWorkspace)));
        menu(search).performIdentifierAction(101, 0);
        Intent info = Shadows.shadowOf(search).getNextStartedActivity();
        // Action and data are joined into one string so that a single assertion checks both.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:com.example.maps", info.getAction() + " " + info.getDataString());
        menu(search).performIdentifierAction(102, 0);
        Intent delete = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE + " package:com.example.maps", delete.getAction() + " " + delete.getDataString());
        menu(search).performIdentifierAction(103, 0);
        // 300 ms lets the locate step close the search page, hide the drawer and leave the Maps
        // icon pressed.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        assertTrue(search.isFinishing());
        assertEquals(View.GONE, launcher.mAppsCustomizeTabHost.getVisibility());
        BubbleTextView maps = LauncherTestSupport.icons(launcher.mWorkspace).stream().filter(View::isPressed).findFirst().get();
        assertEquals("Maps", maps.getText().toString());
        // The current page is the one that holds the Maps icon's screen id.
        assertEquals(launcher.mWorkspace.getPageIndexForScreenId(((ItemInfo) maps.getTag()).screenId), launcher.mWorkspace.getCurrentPage());
    }

    /** Swipe up, then the drawer's search field. */
    private static SearchActivity openSearch(Launcher launcher) {
        // The drawer has to be open for its search button to be reached; the intent it starts is
        // then built into a real SearchActivity.
        swipe(launcher.mWorkspace, 300, 100);
        launcher.mAppsCustomizeTabHost.findViewById(com.model.x.launcher.R.id.drawer_search).performClick();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        // A search opened from the drawer asks for the keyboard and is not marked as coming from a
        // widget; the defaults false and true make a missing extra fail this check.
        assertTrue(started.getBooleanExtra("show_keyboard", false) && !started.getBooleanExtra("from_widget", true));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        // Idling runs the page's posted start-up work before callers read its views.
        ShadowLooper.idleMainLooper();
        return search;
    }

    /** The result rows shown. */
    private static ArrayList<String> rows(SearchActivity search) {
        // Idling first lets text changes made just before show up in the result list.
        ShadowLooper.idleMainLooper();
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < search.binding.resultView.getChildCount(); i++) {
            rows.add(((android.widget.TextView) search.binding.resultView.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    /** Long-presses the first result row: its menu. */
    private static android.view.Menu menu(SearchActivity search) {
        ShadowLooper.idleMainLooper();
        // hold long-presses the row, and the popup it opens is read back through ShadowPopupMenu.
        LauncherTestSupport.hold(search.binding.resultView.getChildAt(0));
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    private static ArrayList<String> sorted(ArrayList<String> labels) {
        // Sorts the list in place in natural order and returns the same list, so callers can
        // compare labels regardless of placement.
        labels.sort(null);
        return labels;
    }
}
