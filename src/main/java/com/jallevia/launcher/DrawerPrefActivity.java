/*
 * Builds a settings screen in code with two entries, a drawer-style list and a
 * swipe-up-on-empty-drawer checkbox, both read from SettingData. Neither entry stores its own
 * value. Each change listener returns false, so the shown value stays put while a dialog asks the
 * user. The static methods then write through SettingData and update the widget by hand. The
 * picked style waits in mPendingStyle between the list's change and the dialog's answer.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

/**
 * Drawer settings: the drawer style (applied after a confirm dialog, which rebuilds the launcher) and the "swipe up
 * on an empty drawer" gesture (turned on after a notice dialog).
 */
@SuppressWarnings("deprecation")
public class DrawerPrefActivity extends PreferenceActivity {
    static final String KEY_DRAWER_STYLE = "pref_drawer_bg_color_style";
    static final String KEY_GESTURE_SWIPE_UP_EMPTY = "drawer gesture swipe up empty";

    ListPreference mDrawerStyle;
    CheckBoxPreference mGestureSwipeUpEmpty;
    /**
     * The style picked in the list, held until the confirm dialog is answered;
     * dismissActivityDialog sets it back to null.
     */
    String mPendingStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName(SettingData.PREFS_NAME);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        mDrawerStyle = new ListPreference(this);
        mDrawerStyle.setKey(KEY_DRAWER_STYLE);
        mDrawerStyle.setTitle(R.string.drawer_style);
        mDrawerStyle.setEntries(R.array.drawer_style_entries);
        mDrawerStyle.setEntryValues(R.array.drawer_style_values);
        // Not persistent, so the list never writes the style itself; only confirmActivityDialog
        // stores it, through SettingData.
        mDrawerStyle.setPersistent(false);
        // Shows the stored style, or "Light" when nothing is stored yet.
        mDrawerStyle.setValue(SettingData.prefs(this).getString(KEY_DRAWER_STYLE, "Light"));
        mDrawerStyle.setOnPreferenceChangeListener((pref, value) -> {
            mPendingStyle = (String) value;
            new AlertDialog.Builder(this).setMessage(R.string.drawer_style_confirm)
                    .setPositiveButton(android.R.string.ok, new PrefDialogClickListener(this, this, 0))
                    .setNegativeButton(android.R.string.cancel, new PrefDialogClickListener(this, this, 1))
                    .show();
            // Returning false keeps the list on the old value; confirmActivityDialog sets the new
            // one itself.
            return false;
        });
        screen.addPreference(mDrawerStyle);
        mGestureSwipeUpEmpty = new CheckBoxPreference(this);
        mGestureSwipeUpEmpty.setKey(KEY_GESTURE_SWIPE_UP_EMPTY);
        mGestureSwipeUpEmpty.setTitle(R.string.drawer_gesture_swipe_up_empty);
        mGestureSwipeUpEmpty.setPersistent(false);
        // The gesture is stored as a string, "1" for on; a missing value reads as "0", so the box
        // starts unchecked.
        mGestureSwipeUpEmpty.setChecked("1".equals(SettingData.getGuestureAction(this, KEY_GESTURE_SWIPE_UP_EMPTY, "0")));
        mGestureSwipeUpEmpty.setOnPreferenceChangeListener((pref, value) -> {
            // Turning the gesture off needs no notice: "0" is stored at once, and returning true
            // lets the box uncheck.
            if (!(Boolean) value) {
                SettingData.setGuestureAction(this, KEY_GESTURE_SWIPE_UP_EMPTY, "0");
                return true;
            }
            new AlertDialog.Builder(this).setMessage(R.string.drawer_gesture_swipe_up_notice)
                    .setPositiveButton(android.R.string.ok, new GestureSwipeDialogListener(this, pref, this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            // Turning it on waits for the notice. The cancel button has no listener, so cancelling
            // leaves the box unchecked and nothing stored.
            return false;
        });
        screen.addPreference(mGestureSwipeUpEmpty);
        setPreferenceScreen(screen);
    }

    /** The drawer style was confirmed: it is stored (the launcher rebuilds its drawer) and settings close. */
    public static void confirmActivityDialog(DrawerPrefActivity self, Activity activity, DialogInterface dialog) {
        // Stores first, then mirrors the value in the list, which the change listener had left on
        // the old style; finishing the activity closes the settings.
        SettingData.setDrawerBgColorStyle(activity, self.mPendingStyle);
        self.mDrawerStyle.setValue(self.mPendingStyle);
        dialog.dismiss();
        activity.finish();
    }

    /** The drawer style change was cancelled: nothing is stored. */
    public static void dismissActivityDialog(DrawerPrefActivity self, Activity activity, DialogInterface dialog) {
        // Nothing was written, and the list still shows the old style because the change listener
        // returned false.
        self.mPendingStyle = null;
        dialog.dismiss();
    }

    /** The gesture notice was confirmed: swipe up on an empty drawer is turned on. */
    public static void onGestureSwipeDialogClick(DrawerPrefActivity self, Preference pref, Activity activity, DialogInterface dialog) {
        // Stores "1" under the preference's own key, then checks the box by hand, because the
        // change listener returned false; pref must be a CheckBoxPreference.
        SettingData.setGuestureAction(activity, pref.getKey(), "1");
        ((CheckBoxPreference) pref).setChecked(true);
        dialog.dismiss();
    }
}
