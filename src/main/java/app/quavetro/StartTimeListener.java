/*
 * Handles a start time picked for the eye-protection schedule. It builds the time text, shows it
 * in the start-time row and stores it under the start-time preference key. It then refreshes the
 * activity status, and turns the switch on if scheduling is possible and the start row is enabled.
 */
package app.quavetro;

import android.app.TimePickerDialog;
import android.preference.PreferenceManager;
import android.widget.TimePicker;

import com.welrovan.sidebar.QuaveTroActivity;
import com.model.x.launcher.R;

public final class StartTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final QuaveTroActivity activity;

    public StartTimeListener(QuaveTroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        String content;
        // Single-digit minutes get a hand-written zero, e.g. hour 22 and minute 3 give "22:03";
        // larger minutes use the start-time string resource as a format with hour and minute as
        // arguments.
        if (minute >= 0 && minute <= 9) {
            content = hourOfDay + ":0" + minute;
        } else {
            content = String.format(activity.getResources().getString(R.string.eye_protection_start_time), Integer.valueOf(hourOfDay), Integer.valueOf(minute));
        }
        activity.startTimeRow.timeText.setText(content);
        // commit is synchronous, so the value is saved before the status update below runs.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_protection_start_time", content).commit();
        activity.updateStatus();
        if (activity.canSchedule() && activity.startRow.enabled) {
            activity.switchView.setChecked(true);
        }
    }
}
