package com.jallevia.slidingmenu.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.blur.BlurBackgroundDrawable;
import app.dispatch.RunnableDispatcher;
import app.seekbar.SidebarLayoutHolder;
import app.suggestions.SuggestionsWidget;

import com.jallevia.launcher.views.ObservableNestedScrollView;
import com.model.x.launcher.R;
import com.liblauncher.blur.util.BlurConstraintLayout;

/**
 * The sidebar page: shows a loading view, inflates its content on a later main-loop turn and then
 * swaps the loading view for it.
 */
public class SidebarLayoutCustom extends FrameLayout implements BlurBackgroundDrawable.Listener {
    public boolean contentInflated;
    public ConstraintLayout contentView;
    public View loadingView;
    public ViewGroup widgetList;
    public BlurConstraintLayout searchBar;
    public TextView searchIcon;
    public ObservableNestedScrollView scrollView;
    public ImageView settingButton;
    public View searchBgContainer;

    public SidebarLayoutCustom(Context context) {
        super(context);
        setBackgroundColor(0xFFF2F2F7);
        // Touches stop here: the home screen below does not take them.
        setClickable(true);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        post(new RunnableDispatcher(this, 26));
        post(new RunnableDispatcher(new SidebarLayoutHolder(this), 27));
    }

    /** Fills the widget list: the suggested-apps widget, the calendar, the news block and the weather cards (the toolbox's, the suggestions'). */
    public void bindContent(Context context) {
        widgetList.addView(new SuggestionsWidget(context));
        LayoutInflater inflater = LayoutInflater.from(context);
        widgetList.addView(inflater.inflate(R.layout.sidebar_calendar, widgetList, false));
        widgetList.addView(inflater.inflate(R.layout.sidebar_taboola_news, widgetList, false));
        widgetList.addView(new com.welrovan.toolboxlib.views.ToolboxWeatherView(context));
        TextView weather = new TextView(context);
        weather.setText(com.model.x.launcher.R.string.weather_title);
        widgetList.addView(new app.suggestions.WeatherHolder(weather, null).itemView);
    }

    @Override
    public void onBlurChanged(int blurLevel) {
        // The search bar's background is more opaque the stronger the blur.
        searchBar.getBackground().setAlpha(Math.min(255, 100 + blurLevel));
    }
}
