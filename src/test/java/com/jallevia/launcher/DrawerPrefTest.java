/*
 * Drives the launcher's settings screens under Robolectric by calling preference listeners
 * directly and answering the AlertDialog a change raises, then reading stored values back through
 * SettingData. Helpers chain the navigation: a home-screen menu choice starts LauncherSetting, and
 * a settings entry's intent is built into the target activity with setup(). Each test starts from
 * a new launcher. Dialog buttons are pressed on the most recently shown dialog, and the main
 * looper is idled afterwards so posted work runs before the assertions. Some checks read static
 * fields, Workspace.mSwipeGestureOn and RateHelper.lastRateTime, rather than activity state.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.MotionEvent;
import com.jallevia.launcher.setting.data.SettingData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher settings' entries (drawer settings, swipe-down gesture, Prime, rating) and their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DrawerPrefTest {
    /**
     * Presses a button of the most recently shown dialog, which must be an AlertDialog; which is
     * one of the DialogInterface.BUTTON_* constants.
     */
    private static void click(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling runs the work the click posted, such as saving a value or dismissing the dialog,
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Long-press on the home screen → "Launcher settings". */
    static LauncherSetting openSettings(Launcher launcher) {
        // The menu choice records a started intent on the launcher's shadow, and
        // getNextStartedActivity takes it off that queue to build a live settings activity.
        LauncherTestSupport.menu(launcher, 3);
        return Robolectric.buildActivity(LauncherSetting.class, Shadows.shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** The screen a settings entry opens. */
    static <T extends Activity> T open(Activity from, Preference entry, Class<T> type) {
        // Fails before building anything if the entry's intent targets a different activity than
        // the caller asked for.
        assertEquals(type.getName(), entry.getIntent().getComponent().getClassName());
        return Robolectric.buildActivity(type, entry.getIntent()).setup().get();
    }

    private static DrawerPrefActivity drawerPrefs() {
        LauncherSetting settings = openSettings(LauncherTestSupport.startLauncher());
        return open(settings, settings.findPreference("pref_drawer_settings"), DrawerPrefActivity.class);
    }

    /** Settings → Drawer settings; the style is stored only when confirmed. */
    @Test
    public void drawerStyleIsStoredOnlyWhenConfirmed() {
        DrawerPrefActivity activity = drawerPrefs();

        // Calling the listener directly stands in for picking "Dark" in the UI; the value is only
        // stored once the dialog is answered.
        activity.mDrawerStyle.getOnPreferenceChangeListener().onPreferenceChange(activity.mDrawerStyle, "Dark");
        click(DialogInterface.BUTTON_NEGATIVE);
        // After Cancel the key must stay unset (the null default comes back) and the screen must
        // stay open.
        assertNull(SettingData.prefs(activity).getString("pref_drawer_bg_color_style", null));
        assertFalse(activity.isFinishing());

        activity.mDrawerStyle.getOnPreferenceChangeListener().onPreferenceChange(activity.mDrawerStyle, "Dark");
        // Confirming stores the value and finishes the activity.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Dark", SettingData.prefs(activity).getString("pref_drawer_bg_color_style", null));
        assertTrue(activity.isFinishing());
    }

    /**
     * Turning on swipe-up on the empty drawer shows a notice; confirming it checks the box, stores
     * "1" as the gesture action and dismisses the dialog.
     */
    @Test
    public void swipeUpOnEmptyDrawerTurnsOnAfterNotice() {
        DrawerPrefActivity activity = drawerPrefs();

        activity.mGestureSwipeUpEmpty.getOnPreferenceChangeListener().onPreferenceChange(activity.mGestureSwipeUpEmpty, true);
        click(DialogInterface.BUTTON_POSITIVE);

        assertTrue(activity.mGestureSwipeUpEmpty.isChecked());
        // The default passed here is "0", so reading "1" proves a value was written.
        assertEquals("1", SettingData.getGuestureAction(activity, DrawerPrefActivity.KEY_GESTURE_SWIPE_UP_EMPTY, "0"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Settings → swipe down turns on after its notice; then a swipe down opens the control centre. */
    @Test
    public void swipeDownTurnsOnAfterNoticeAndOpensControlCentre() {
        Launcher launcher = LauncherTestSupport.startLauncher();
        LauncherSetting settings = openSettings(launcher);
        CheckBoxPreference swipeDown = (CheckBoxPreference) settings.findPreference("pref_guesture_swipe_down");
        swipeDown.getOnPreferenceChangeListener().onPreferenceChange(swipeDown, true);
        // Before the notice is confirmed the static gesture flag is still off, so the listener
        // leaves the change to the dialog.
        assertFalse(Workspace.mSwipeGestureOn);
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Workspace.mSwipeGestureOn && swipeDown.isChecked());
        assertEquals("1", SettingData.getGuestureAction(launcher, "pref_guesture_swipe_down", "0"));

        // A vertical drag of 200 px, from y=100 to y=300 at x=50 over 100 ms, is fed to the
        // workspace as down, move and up events that share one down time.
        long t = SystemClock.uptimeMillis();
        launcher.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        launcher.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        launcher.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 300, 0));
        // The gesture must leave exactly one child in the control centre container.
        assertEquals(1, Launcher.getControlCenterContainer(launcher).getChildCount());

        // Turning the entry off is accepted by the listener (it returns true), clears the flag and
        // stores "0"; the "1" default makes sure the read sees a stored value.
        assertTrue(swipeDown.getOnPreferenceChangeListener().onPreferenceChange(swipeDown, false));
        assertFalse(Workspace.mSwipeGestureOn);
        assertEquals("0", SettingData.getGuestureAction(launcher, "pref_guesture_swipe_down", "1"));
    }

    /** Settings → Rate this app opens the app's store page and remembers when. */
    @Test
    public void rateOpensStorePage() {
        LauncherSetting settings = openSettings(LauncherTestSupport.startLauncher());
        // The time is taken before the click, so lastRateTime >= before shows the time was
        // recorded by this click.
        long before = System.currentTimeMillis();
        Preference rate = settings.findPreference("pref_rate_app");
        rate.getOnPreferenceClickListener().onPreferenceClick(rate);
        Intent store = Shadows.shadowOf(settings).getNextStartedActivity();
        // The store intent's data is the market details URI for this app's own package name.
        assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
        assertTrue(fd.RateHelper.lastRateTime >= before);
    }
}
