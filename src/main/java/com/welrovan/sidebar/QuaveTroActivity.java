/*
 * Loads the enabled, scheduled and start and end time values from the default SharedPreferences
 * into the switch and three ProtectionRows, then wires the taps: the switch goes through
 * onSwitchClicked and setProtection, the schedule row toggles scheduled, the time rows open a
 * 24-hour TimePickerDialog, and the seek bar sets the filter's alpha. updateStatus is the common
 * exit: it writes the status text and runs the scheduled or the manual ProtectionController, which
 * decides whether filterView is shown. The rows and the intensity bar are enabled only while
 * protection is on.
 */
package com.welrovan.sidebar;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.model.x.launcher.R;

import app.common.ProtectionPrefs;
import app.quavetro.EndTimeListener;
import app.quavetro.ProtectionDismissListener;
import app.quavetro.StartTimeListener;

/**
 * Eye protection: a warm filter switched on by hand or on a daily schedule (start and end time).
 * Turning it on asks for confirmation; a dialog dismissed without it switches protection off again.
 */
public class QuaveTroActivity extends AppCompatActivity {

    public static final String KEY_SCHEDULED = "pref_protection_scheduled";
    public static final String KEY_START = "pref_protection_start_time";
    public static final String KEY_END = "pref_protection_end_time";

    public ProtectionSwitch switchView;
    /**
     * The schedule on/off row; its timeText holds the on or off label, not a time.
     */
    public ProtectionRow startRow;
    public ProtectionRow startTimeRow;
    public ProtectionRow endTimeRow;
    public View dependentView;
    public View filterView;
    public TextView statusText;
    public boolean protectionEnabled;
    public boolean scheduled;
    public ProtectionController scheduleController;
    public ProtectionController manualController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavetro);
        switchView = findViewById(R.id.protection_switch);
        startRow = findViewById(R.id.protection_schedule_row);
        startTimeRow = findViewById(R.id.protection_start_row);
        endTimeRow = findViewById(R.id.protection_end_row);
        dependentView = findViewById(R.id.protection_intensity);
        filterView = findViewById(R.id.protection_filter);
        statusText = findViewById(R.id.protection_status);
        ((TextView) startRow.findViewById(R.id.row_title)).setText(R.string.eye_protection_schedule);
        ((TextView) startTimeRow.findViewById(R.id.row_title)).setText(R.string.eye_protection_start);
        ((TextView) endTimeRow.findViewById(R.id.row_title)).setText(R.string.eye_protection_end);
        scheduleController = new ProtectionController(this, true);
        manualController = new ProtectionController(this, false);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        protectionEnabled = prefs.getBoolean(ProtectionPrefs.KEY_ENABLED, false);
        scheduled = prefs.getBoolean(KEY_SCHEDULED, false);
        switchView.setChecked(protectionEnabled);
        // With nothing stored, the defaults 22:00 and 7:00 make a window that runs past midnight;
        // the strings are shown as they are and parsed later by minutesOf.
        startTimeRow.timeText.setText(prefs.getString(KEY_START, "22:00"));
        endTimeRow.timeText.setText(prefs.getString(KEY_END, "7:00"));
        startRow.timeText.setText(scheduled ? R.string.eye_protection_on : R.string.eye_protection_off);

        switchView.setOnClickListener(v -> onSwitchClicked());
        startRow.setOnClickListener(v -> {
            // A disabled row, meaning protection is off, refuses the toggle; otherwise the new
            // mode is saved and applied at once through updateStatus.
            if (!startRow.enabled) {
                return;
            }
            scheduled = !scheduled;
            prefs.edit().putBoolean(KEY_SCHEDULED, scheduled).apply();
            startRow.timeText.setText(scheduled ? R.string.eye_protection_on : R.string.eye_protection_off);
            updateStatus();
        });
        startTimeRow.setOnClickListener(v -> pickTime(startTimeRow, new StartTimeListener(this)));
        endTimeRow.setOnClickListener(v -> pickTime(endTimeRow, new EndTimeListener(this)));
        ((SeekBar) dependentView).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is divided by 100, so progress 50 gives alpha 0.5 and 100 makes the
                // filter opaque.
                filterView.setAlpha(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // This must come after the listeners are set, because setOnClickListener makes a view
        // clickable again and setRowEnabled resets clickability to the loaded state.
        setRowsEnabled(protectionEnabled);
        updateStatus();
    }

    private void pickTime(ProtectionRow row, TimePickerDialog.OnTimeSetListener listener) {
        if (!row.enabled) {
            return;
        }
        // Text that can't be parsed gives -1, clamped to 0 so the picker opens at 0:00; "7:30"
        // gives 450, which opens at hour 7, minute 30.
        int minutes = Math.max(0, minutesOf(row.timeText.getText().toString()));
        new TimePickerDialog(this, listener, minutes / 60, minutes % 60, true).show();
    }

    private void onSwitchClicked() {
        // The click has already toggled the switch, so checked is the new state: turning off
        // applies at once, while turning on waits for the dialog.
        if (!switchView.checked) {
            setProtection(false);
            return;
        }
        // A one-element array lets the OK lambda record the confirmation where the dismiss
        // listener, which is given the same array, can read it.
        boolean[] confirmed = {false};
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.eye_protection_title)
                .setMessage(R.string.eye_protection_confirm)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    confirmed[0] = true;
                    setProtection(true);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(new ProtectionDismissListener(this, confirmed));
        dialog.show();
    }

    private void setProtection(boolean on) {
        protectionEnabled = on;
        ProtectionPrefs.saveEnabled(this, on);
        setRowsEnabled(on);
        updateStatus();
        // Only the off path calls a controller here, since updateStatus returns early when
        // protection is off; the manual controller then stores false and hides the filter whatever
        // the mode.
        if (!on) {
            manualController.start();
        }
    }

    private void setRowsEnabled(boolean on) {
        startRow.setRowEnabled(on);
        startTimeRow.setRowEnabled(on);
        endTimeRow.setRowEnabled(on);
        dependentView.setEnabled(on);
    }

    /** Shows the current state and applies it through the controller of the current mode. */
    public void updateStatus() {
        if (!protectionEnabled) {
            statusText.setText(R.string.eye_protection_off);
            return;
        }
        if (scheduled) {
            statusText.setText(getString(R.string.eye_protection_status_scheduled,
                    startTimeRow.timeText.getText(), endTimeRow.timeText.getText()));
            scheduleController.start();
        } else {
            statusText.setText(R.string.eye_protection_on);
            manualController.start();
        }
    }

    /** A schedule needs a valid start and end time that differ. */
    public boolean canSchedule() {
        int start = minutesOf(startTimeRow.timeText.getText().toString());
        int end = minutesOf(endTimeRow.timeText.getText().toString());
        // For example, 22:00 and 7:00 give 1320 and 420, which is allowed; equal times would make
        // inSchedule count the whole day as inside.
        return start >= 0 && end >= 0 && start != end;
    }

    /** "H:MM" as minutes since midnight, or -1. */
    public static int minutesOf(String time) {
        int colon = time.indexOf(':');
        try {
            // Hours and minutes aren't range-checked, so "25:99" gives 1599; a missing colon or a
            // non-number on either side gives -1.
            return colon < 0 ? -1 : Integer.parseInt(time.substring(0, colon)) * 60 + Integer.parseInt(time.substring(colon + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Whether now lies in [start, end), a window that may run past midnight. */
    public static boolean inSchedule(int now, int start, int end) {
        // With start 1320 (22:00) and end 420 (7:00), start is above end, so 23:00 (1380) and 6:00
        // (360) are inside, while 12:00 (720) is not.
        return start < end ? now >= start && now < end : now >= start || now < end;
    }
}
