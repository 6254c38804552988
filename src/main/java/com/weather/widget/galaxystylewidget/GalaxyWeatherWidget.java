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
}
