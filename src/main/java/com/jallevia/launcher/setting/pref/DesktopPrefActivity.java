package com.jallevia.launcher.setting.pref;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.TwoStatePreference;

/** Desktop settings screen; its confirm dialogs answer through onPreferenceDialogClick. */
public class DesktopPrefActivity extends PreferenceActivity {

    /** OK of a preference's confirm dialog: the switch it asked about is turned on. */
    public static void onPreferenceDialogClick(DesktopPrefActivity setting, Preference preference, Activity activity, DialogInterface dialog) {
        if (preference instanceof TwoStatePreference) {
            ((TwoStatePreference) preference).setChecked(true);
        }
        dialog.dismiss();
    }
}
