package com.weather.widget.galaxystylewidget;

import android.content.Context;
import android.widget.FrameLayout;

import app.click.ClickHandler;

/** The galaxy-style weather widget of a city; a tap opens that city's weather. */
public class GalaxyWeatherWidget extends FrameLayout {
    public String cityId;

    public GalaxyWeatherWidget(Context context, String cityId) {
        super(context);
        this.cityId = cityId;
        setOnClickListener(new ClickHandler(this, 10));
    }

    /** Night mode gives a dark panel; the auto colour mode a clear one over the wallpaper; else a light one. */
    public void updateColorMode(boolean auto, boolean night) {
        setBackgroundColor(night ? 0xCC000000 : auto ? 0x00000000 : 0xCCFFFFFF);
    }
}
