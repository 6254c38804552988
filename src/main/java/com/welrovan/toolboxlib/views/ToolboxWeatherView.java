/*
 * Builds the toolbox weather card once, in the constructor. It inflates the layout into itself,
 * sets the header title, picks an icon from the weather saved in the weather widget's settings and
 * makes the whole card clickable. The icon is chosen at construction, so a later weather change
 * needs a new instance or a direct update through the binding.
 */
package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.model.x.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import app.jalrovik.listener2.ClickDispatcher;
import databinding.ToolboxWeatherIos14WidgetLayoutBinding;
import weatherdata.WeatherInfo;

/** The toolbox's weather card (bound by the toolbox's mapper): its title and the saved weather's icon; a tap opens the weather screen. */
public class ToolboxWeatherView extends FrameLayout {
    public final ToolboxWeatherIos14WidgetLayoutBinding binding;

    public ToolboxWeatherView(Context context) {
        this(context, null);
    }

    public ToolboxWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toolbox_weather_ios14_widget_layout, this, true);
        binding.headerText.setText(R.string.weather_title);
        WeatherInfo weather = WidgetWeatherActivity.getWeatherInfo(WidgetWeatherActivity.getSettings(context), null);
        // With no saved weather (null), the unknown-weather drawable is shown instead.
        binding.detailIcon.setImageResource(weather != null ? weather.getIconRes() : R.drawable.weather_unknow);
        setOnClickListener(new ClickDispatcher(this, 14));
    }
}
