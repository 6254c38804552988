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

    /** The text follows the wallpaper (dark on a light wallpaper, else white) instead of the chosen colour. */
    private boolean mColorModeAuto;

    public void setWeatherColorModeIsAuto(boolean auto) {
        mColorModeAuto = auto;
    }

    public void updateTextColor(int color) {
        if (mColorModeAuto) {
            color = "true".equals(com.jallevia.launcher.setting.data.SettingData.getWallpaperIsLight(getContext())) ? 0xFF000000 : 0xFFFFFFFF;
        }
        setTextColor(color);
    }

    public static void updateTime(LiuDigtalClock clock) {
        clock.setText(DateFormat.getTimeFormat(clock.getContext()).format(new Date()));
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
