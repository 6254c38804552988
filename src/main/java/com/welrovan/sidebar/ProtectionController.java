package com.welrovan.sidebar;

import android.preference.PreferenceManager;
import android.view.View;

import java.util.Calendar;

/**
 * Turns the eye-protection filter on or off: the manual controller follows the switch alone, the
 * scheduled one also needs the current time to lie between the start and end times.
 */
public final class ProtectionController {

    public static final String KEY_ACTIVE = "pref_protection_active";

    private final QuaveTroActivity activity;
    private final boolean scheduled;

    public ProtectionController(QuaveTroActivity activity, boolean scheduled) {
        this.activity = activity;
        this.scheduled = scheduled;
    }

    public void start() {
        boolean on = activity.protectionEnabled;
        if (on && scheduled) {
            Calendar now = Calendar.getInstance();
            on = QuaveTroActivity.inSchedule(now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE),
                    QuaveTroActivity.minutesOf(activity.startTimeRow.timeText.getText().toString()),
                    QuaveTroActivity.minutesOf(activity.endTimeRow.timeText.getText().toString()));
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(KEY_ACTIVE, on).apply();
        activity.filterView.setVisibility(on ? View.VISIBLE : View.GONE);
    }
}
