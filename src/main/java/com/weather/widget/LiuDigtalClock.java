package com.weather.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.FrameLayout;

import app.jalrovik.listener2.ClickDispatcher;

/** The digital clock widget; a tap opens the system clock app. */
public class LiuDigtalClock extends FrameLayout {
    public LiuDigtalClock(Context context) {
        super(context);
        setOnClickListener(new ClickDispatcher(this, 9));
    }

    public static void handleClick(LiuDigtalClock clock, View view) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            clock.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no clock app on this device
        }
    }
}
