/*
 * Handles an end time picked for the eye-protection schedule. It formats the hour and minute as
 * text, shows it in the end-time row and stores it under the end-time preference key. It then
 * refreshes the activity status, and turns the switch on when scheduling is possible and the start
 * row is enabled.
 */
package app.quavetro;

import android.app.TimePickerDialog;
import android.preference.PreferenceManager;
import android.widget.TimePicker;

import com.welrovan.sidebar.QuaveTroActivity;
import com.model.x.launcher.R;

public final class EndTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final QuaveTroActivity activity;

    public EndTimeListener(QuaveTroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        String content;
        // Minutes 0 to 9 are padded by hand, so hour 7 and minute 5 give "7:05" and the hour is
        // never padded; any other minute goes through the string resource's format with hour and
        // minute as its two arguments.
        if (minute >= 0 && minute <= 9) {
            content = hourOfDay + ":0" + minute;
        } else {
            content = String.format(activity.getResources().getString(R.string.eye_protection_end_time), Integer.valueOf(hourOfDay), Integer.valueOf(minute));
        }
        activity.endTimeRow.timeText.setText(content);
        // commit writes the preference synchronously, so the text is stored before updateStatus is
        // called.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_protection_end_time", content).commit();
        activity.updateStatus();
        if (activity.canSchedule() && activity.startRow.enabled) {
            activity.switchView.setChecked(true);
        }
    }
}
