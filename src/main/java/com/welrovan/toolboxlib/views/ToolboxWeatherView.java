package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.jalrovik.listener2.ClickDispatcher;

/** The toolbox's weather card; a tap opens the weather screen. */
public class ToolboxWeatherView extends FrameLayout {
    public ToolboxWeatherView(Context context) {
        this(context, null);
    }

    public ToolboxWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, com.model.x.launcher.R.layout.toolbox_weather_ios14_widget_layout, this);
        setOnClickListener(new ClickDispatcher(this, 14));
    }
}
