package com.weather.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

/** The digital clock of the weather widget: shows the time in the user's 12/24-hour format. */
public class LiuDigtalClock extends TextView {
    public LiuDigtalClock(Context context) {
        super(context);
        updateTime(this);
    }

    public static void updateTime(LiuDigtalClock clock) {
        clock.setText(DateFormat.getTimeFormat(clock.getContext()).format(new Date()));
    }

    /** Shows a text computed elsewhere; an empty text shows the time again. */
    public static void updateText(LiuDigtalClock clock, String text) {
        if (text == null || text.isEmpty()) {
            updateTime(clock);
        } else {
            clock.setText(text);
        }
    }

    /** A tap on the clock opens the system clock app (its alarms). */
    public static void handleClick(LiuDigtalClock clock, View view) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            clock.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no clock app on this device
        }
    }
}
