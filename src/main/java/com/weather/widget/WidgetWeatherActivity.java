package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.model.x.launcher.R;
import java.lang.ref.WeakReference;

/** The weather detail screen of a city ("city_id"), opened from the weather widgets. */
public class WidgetWeatherActivity extends Activity {
    /** The context of the widget tapped last; the detail screen opens from it. */
    private static Context sWidgetContext;

    /** Remembers the tapped widget (a view or a view holder). */
    public static void bindWidget(Object widget) {
        View view = widget instanceof RecyclerView.ViewHolder ? ((RecyclerView.ViewHolder) widget).itemView : (View) widget;
        sWidgetContext = view.getContext();
    }

    public static void openWeather(String cityId) {
        if (sWidgetContext == null) {
            return;
        }
        Intent intent = new Intent(sWidgetContext, WidgetWeatherActivity.class);
        intent.putExtra("city_id", cityId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sWidgetContext.startActivity(intent);
    }

    private static WeakReference<View> sClockView = new WeakReference<>(null);

    public static void attachClockView(View clockView) {
        sClockView = new WeakReference<>(clockView);
    }

    /** The clock view the screen was opened from, or null. */
    public static View getAttachedClockView() {
        return sClockView.get();
    }

    /** The weather settings: the location and the weather last fetched for it. */
    public static android.content.SharedPreferences getSettings(Context context) {
        return context.getSharedPreferences("weather_pref", Context.MODE_PRIVATE);
    }

    /** The saved location, or null. */
    public static String getLocation(android.content.SharedPreferences settings) {
        return settings.getString("weather_location", null);
    }

    /** The weather saved for the location, or null while none was fetched. */
    public static weatherdata.WeatherInfo getWeatherInfo(android.content.SharedPreferences settings, String location) {
        if (!settings.contains("weather_code")) {
            return null;
        }
        return new weatherdata.WeatherInfo(settings.getInt("weather_code", 0), settings.getString("weather_temperature", ""));
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, WidgetWeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Shown while the weather loads. */
    public View progressView;
    /** Tapping it shows the weather again. */
    public View clickView;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        this.title = title;
        title.setId(R.id.weather_title);
        String city = getIntent().getStringExtra("city_id");
        title.setText(city != null ? city : getString(R.string.weather_title));
        setContentView(title);
        clickView = title;
        clickView.setOnClickListener(v -> updateWeatherViews());
        progressView = new android.widget.ProgressBar(this);
        addContentView(progressView, new android.view.ViewGroup.LayoutParams(-2, -2));
        // The weather is shown from the next main-loop turn on; the progress view goes then.
        title.post(new app.dispatch.RunnableDispatcher(this, 20));
        // the unit row of the weather settings: a tap switches °C / °F, kept when the screen goes
        weatherSettings = new e9.WeatherSettings(this);
        android.widget.LinearLayout unitRow = new android.widget.LinearLayout(this);
        weatherUnit = new android.widget.CheckBox(this);
        weatherUnit.setText(R.string.weather_unit_celsius);
        weatherUnit.setClickable(false);
        unitRow.addView(weatherUnit);
        new e9.WeatherSettingsHolder(unitRow, weatherUnit, weatherSettings);
        addContentView(unitRow, new android.widget.FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
    }

    public e9.WeatherSettings weatherSettings;
    public android.widget.CheckBox weatherUnit;

    @Override
    protected void onPause() {
        super.onPause();
        weatherSettings.editor.apply();
    }

    /** Shows the city's weather again (its name, or the screen title when none was given). */
    public void updateWeatherViews() {
        String city = getIntent().getStringExtra("city_id");
        title.setText(city != null ? city : getString(R.string.weather_title));
    }

    /** A weather view was tapped: it becomes the widget the weather screen reports to. */
    public static void handleViewClick(View view) {
        bindWidget(view);
    }
}
