package com.jallevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextClock;
import com.model.x.launcher.R;
import launcher.widget.WidgetClickListener;

/** The weather clock of layout_samsung_weather_clock (8103): time and date in the weather colour; a tap opens the weather screen. */
public class SamsungWeatherClockView extends LinearLayout {
    public SamsungWeatherClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(new WidgetClickListener(this, 1));
    }

    public void setWeatherColor(int color) {
        ((TextClock) findViewById(R.id.weather_clock_time)).setTextColor(color);
        ((TextClock) findViewById(R.id.weather_clock_date)).setTextColor(color);
    }
}
