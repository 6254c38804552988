/*
 * Builds the settings screen in code, with entries backed by the SettingData.PREFS_NAME
 * preferences. Some entries open other screens or run tasks; two switches wait for a confirm
 * dialog before turning on. For those two, the change listener returns false so the box stays
 * unchecked, and the dialog's OK listener is what turns it on. Static helpers let other classes
 * open this screen, open the system home-app settings and set the pending flag for the
 * default-launcher dialog.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;
import android.provider.Settings;
import app.jalrovik.listener2.DialogOptionClickListener;
import com.jallevia.launcher.data.UserFonts;
import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

/** The launcher's own settings screen. */
public class LauncherSetting extends PreferenceActivity {
    /** The "missed call count" badge switch of the screen shown last. */
    public static CheckBoxPreference mMissedCallCount;
    /** The default-launcher dialog is up and has not been answered yet. */
    boolean mDefaultLauncherPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any preference is created, so persistent entries read and write SettingData's
        // file instead of the default preferences.
        getPreferenceManager().setSharedPreferencesName(SettingData.PREFS_NAME);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        Preference defaultLauncher = new Preference(this);
        defaultLauncher.setKey("pref_set_default_launcher");
        defaultLauncher.setTitle(R.string.set_default_launcher);
        defaultLauncher.setOnPreferenceClickListener(p -> {
            // A new task, given this activity, is made for every click.
            new LauncherSettingDefaultLauncherTask(this).run();
            return true;
        });
        screen.addPreference(defaultLauncher);
        mMissedCallCount = new CheckBoxPreference(this);
        mMissedCallCount.setKey("pref_missed_call_count");
        mMissedCallCount.setTitle(R.string.missed_call_count);
        // Turning the badge on is confirmed first; the dialog's OK checks the box.
        mMissedCallCount.setOnPreferenceChangeListener((p, value) -> {
            // Unchecking passes at once and is persisted with no dialog.
            if (!Boolean.TRUE.equals(value)) {
                return true;
            }
            new AlertDialog.Builder(this)
                    .setTitle(R.string.missed_call_count)
                    .setMessage(R.string.missed_call_count_confirm)
                    .setPositiveButton(android.R.string.ok, new DialogOptionClickListener(this, 1, p, this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            // Returning false leaves the box unchecked; Cancel therefore leaves it off.
            return false;
        });
        screen.addPreference(mMissedCallCount);
        Preference fonts = new Preference(this);
        fonts.setKey("pref_scan_fonts");
        fonts.setTitle(R.string.scan_fonts);
        fonts.setOnPreferenceClickListener(p -> {
            new UserFonts(this).scan();
            return true;
        });
        screen.addPreference(fonts);
        Preference folderPreview = new Preference(this);
        folderPreview.setKey("pref_folder_preview_style_6");
        folderPreview.setTitle(R.string.folder_preview_background_6);
        folderPreview.setOnPreferenceClickListener(new FolderPreviewStyle6Listener(this));
        screen.addPreference(folderPreview);
        Preference folderStyle = new Preference(this);
        folderStyle.setKey("pref_folder_preview_style");
        folderStyle.setTitle(R.string.folder_preview_style);
        // the folders on the home screen redraw in the picked style (Launcher's preference listener)
        folderStyle.setOnPreferenceClickListener(p -> {
            new AlertDialog.Builder(this).setTitle(R.string.folder_preview_style)
                    .setSingleChoiceItems(R.array.folder_preview_styles, SettingData.getFolderPreviewStyle(this) - 1, (d, which) -> {
                        SettingData.setFolderPreviewStyle(this, which + 1);
                        d.dismiss();
                    }).show();
            return true;
        });
        screen.addPreference(folderStyle);
        addScreenEntry(screen, "pref_drawer_settings", R.string.drawer_settings, DrawerPrefActivity.class);
        CheckBoxPreference swipeDown = new CheckBoxPreference(this);
        swipeDown.setKey("pref_guesture_swipe_down");
        swipeDown.setTitle(R.string.gesture_swipe_down);
        // Not persisted under its key; the state comes from Workspace.mSwipeGestureOn and is saved
        // through SettingData.setGuestureAction.
        swipeDown.setPersistent(false);
        swipeDown.setChecked(Workspace.mSwipeGestureOn);
        // Turning the control-centre gesture on is confirmed first; the notice's OK turns it on.
        swipeDown.setOnPreferenceChangeListener((p, value) -> {
            if (!(Boolean) value) {
                Workspace.mSwipeGestureOn = false;
                // Turning off needs no confirmation: the flag is cleared and "0" is stored for
                // this gesture.
                SettingData.setGuestureAction(this, "pref_guesture_swipe_down", "0");
                return true;
            }
            new AlertDialog.Builder(this).setMessage(R.string.gesture_swipe_down_notice)
                    .setPositiveButton(android.R.string.ok, new GestureSwipeDialogListener(this, swipeDown, null))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            // As with the badge switch, the box stays off until the notice's OK.
            return false;
        });
        screen.addPreference(swipeDown);
        addScreenEntry(screen, "pref_prime", R.string.prime_features_title, PrimeFeaturesPrefActivity.class);
        Preference rate = new Preference(this);
        rate.setKey("pref_rate_app");
        rate.setTitle(R.string.rate_app);
        rate.setOnPreferenceClickListener(p -> {
            new app.click.ClickHandler(this, -1).onClick(getListView());
            return true;
        });
        screen.addPreference(rate);
        Preference feedback = new Preference(this);
        feedback.setKey("pref_feedback");
        feedback.setTitle(R.string.feedback);
        // This entry has no click listener; clicking it starts the intent's activity.
        feedback.setIntent(new Intent(this, com.example.feedback_client.MainActivity.class));
        screen.addPreference(feedback);
        setPreferenceScreen(screen);
    }

    /** An entry that opens another settings screen. */
    private void addScreenEntry(PreferenceScreen screen, String key, int title, Class<? extends Activity> screenClass) {
        Preference entry = new Preference(this);
        entry.setKey(key);
        entry.setTitle(title);
        entry.setIntent(new Intent(this, screenClass));
        screen.addPreference(entry);
    }

    public static void startLauncherSetting(Launcher launcher) {
        // Started with the launcher as context, so the screen opens on the launcher's task.
        launcher.startActivity(new Intent(launcher, LauncherSetting.class));
    }

    /** Opens the system's home-app choice, where the user can pick this launcher. */
    public static void makeDefaultLauncherPre(android.app.Activity setting) {
        // Throws ActivityNotFoundException on a system that has no home-settings screen.
        setting.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
    }

    public static void setDefaultLauncherPending(LauncherSetting setting, boolean pending) {
        // Only records the flag; nothing else reacts here.
        setting.mDefaultLauncherPending = pending;
    }

    /** OK of a preference's confirm dialog: the switch it asked about is turned on. */
    public static void onPreferenceDialogClick(LauncherSetting setting, Preference preference, Activity activity, DialogInterface dialog) {
        // Preferences that are not two-state are left unchanged, and the dialog is dismissed in
        // every case.
        if (preference instanceof TwoStatePreference) {
            ((TwoStatePreference) preference).setChecked(true);
        }
        dialog.dismiss();
    }
}
