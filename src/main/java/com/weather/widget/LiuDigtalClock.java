package com.weather.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.DeferredTask;
import androidx.palette.graphics.Palette;

import com.jallevia.launcher.setting.data.SettingData;

import java.util.Date;

import support.PaletteTarget;
import weatherdata.WeatherResult;

/** The digital clock of the weather widget: shows the time in the user's 12/24-hour format. */
public class LiuDigtalClock extends TextView implements clocktime.ClockTimeListener {
    /** Text colours on a dark and on a light wallpaper. */
    public int mLightColor = 0xFFFFFFFF;
    public int mDarkColor = 0xFF000000;
    /** Show the live weather's icon (from the live icon table) when there is live weather. */
    public boolean userLiveWeatherIcon = true;
    /** Weather fetched while the clock shows; null until then. */
    public WeatherResult liveWeather;

    public LiuDigtalClock(Context context) {
        super(context);
        updateTime(this);
        setOnClickListener(new app.jalrovik.listener2.ClickDispatcher(this, 9));
    }

    /** The text colour mode stored in the launcher settings: "auto" (default), "dark" or "light". */
    private static String textMode(LiuDigtalClock clock) {
        return SettingData.prefs(clock.getContext()).getString("pref_clock_text_color_mode", "auto");
    }

    public static boolean isAutoTextColor(LiuDigtalClock clock) {
        return "auto".equals(textMode(clock));
    }

    public static boolean isDarkTextMode(LiuDigtalClock clock) {
        return "dark".equals(textMode(clock));
    }

    public static boolean isLightTextMode(LiuDigtalClock clock) {
        return "light".equals(textMode(clock));
    }

    public static WeatherResult getLiveWeather(LiuDigtalClock clock) {
        return clock.liveWeather;
    }

    public static Context getClockContext(LiuDigtalClock clock) {
        return clock.getContext();
    }

    /** Palettes of the wallpaper arrived: the clock's colours and icon follow the first one. */
    public static void applyPalettes(LiuDigtalClock clock, Palette[] palettes) {
        new DeferredTask(21, new PaletteTarget(clock), palettes.length > 0 ? palettes[0] : null).run();
    }

    /** Shows the weather icon above the time. */
    public void updateImageColor(int iconRes) {
        setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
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

    /** Shows a text computed elsewhere; an empty text shows the time again. */
    public static void updateText(LiuDigtalClock clock, String text) {
        if (text == null || text.isEmpty()) {
            updateTime(clock);
        } else {
            clock.setText(text);
        }
    }

    /** On screen the clock follows the time: each time broadcast posts its refresh (RunnableDispatcher 19). */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        clocktime.ClockReceiverRegistry.register(getContext(), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        clocktime.ClockReceiverRegistry.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeTick() {
        post(new app.dispatch.RunnableDispatcher(this, 19));
    }

    @Override
    public void onTimeChange() {
        onTimeTick();
    }

    @Override
    public void onDateChange() {
    }

    @Override
    public void removeSecondUpdate() {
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
