package com.weather.widget;

import android.content.Context;
import android.text.format.DateFormat;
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
}
