package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import com.jallevia.launcher.setting.data.SettingData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drawer and gesture settings dialogs (drawer style confirm/cancel, swipe gestures). */
@RunWith(RobolectricTestRunner.class)
public class DrawerPrefTest {
    private static void click(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerStyleIsStoredOnlyWhenConfirmed() {
        DrawerPrefActivity activity = Robolectric.buildActivity(DrawerPrefActivity.class).setup().get();

        activity.mDrawerStyle.getOnPreferenceChangeListener().onPreferenceChange(activity.mDrawerStyle, "Dark");
        click(DialogInterface.BUTTON_NEGATIVE);
        assertNull(SettingData.prefs(activity).getString("pref_drawer_bg_color_style", null));
        assertFalse(activity.isFinishing());

        activity.mDrawerStyle.getOnPreferenceChangeListener().onPreferenceChange(activity.mDrawerStyle, "Dark");
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Dark", SettingData.prefs(activity).getString("pref_drawer_bg_color_style", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipeUpOnEmptyDrawerTurnsOnAfterNotice() {
        DrawerPrefActivity activity = Robolectric.buildActivity(DrawerPrefActivity.class).setup().get();

        activity.mGestureSwipeUpEmpty.getOnPreferenceChangeListener().onPreferenceChange(activity.mGestureSwipeUpEmpty, true);
        click(DialogInterface.BUTTON_POSITIVE);

        assertTrue(activity.mGestureSwipeUpEmpty.isChecked());
        assertEquals("1", SettingData.getGuestureAction(activity, DrawerPrefActivity.KEY_GESTURE_SWIPE_UP_EMPTY, "0"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void swipeDownNoticeTurnsGestureOnAndDisablesNoticeWhenThereIsOne() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        DrawerPrefActivity activity = Robolectric.buildActivity(DrawerPrefActivity.class).setup().get();
        CheckBoxPreference swipeDown = new CheckBoxPreference(activity);
        CheckBoxPreference notice = new CheckBoxPreference(activity);
        notice.setChecked(true);
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("x").show();

        new GestureSwipeDialogListener(activity, swipeDown, notice).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(Workspace.mSwipeGestureOn);
        assertEquals("1", SettingData.getGuestureAction(context, "pref_guesture_swipe_down", "0"));
        assertTrue(swipeDown.isChecked());
        assertFalse(notice.isChecked() || notice.isEnabled());
        assertFalse(dialog.isShowing());

        CheckBoxPreference other = new CheckBoxPreference(activity);
        new GestureSwipeDialogListener((android.app.Activity) activity, other, (CheckBoxPreference) null).onClick(new AlertDialog.Builder(activity).show(), 0);
        assertTrue(other.isChecked());
    }
}
