/*
 * A weather widget built on OSBasicWidget whose content is a single centred text line. In init()
 * it adds a TextView with the weather title string, filling the widget container. It also makes a
 * tap open the weather screen for this widget. Subclasses change weatherView's text size after
 * construction.
 */
package weather;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import com.jallevia.widget.OSBasicWidget;
import com.model.x.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

/** The weather widget (8097, 2x2): the weather's title; a tap opens the weather screen. */
public class OsWeather2x2Widget extends OSBasicWidget {
    public TextView weatherView;

    public OsWeather2x2Widget(Context context) {
        super(context, null);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.weather_widget);
    }

    @Override
    public void init() {
        super.init();
        weatherView = new TextView(getContext());
        weatherView.setGravity(Gravity.CENTER);
        weatherView.setTextSize(18);
        weatherView.setText(R.string.weather_title);
        mWidgetContainer.addView(weatherView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The widget is handed to WidgetWeatherActivity before launch, so the screen that opens
        // knows which widget started it.
        setOnClickListener(v -> {
            WidgetWeatherActivity.bindWidget(this);
            WidgetWeatherActivity.launch(getContext());
        });
    }
}
