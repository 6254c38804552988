package weather;

import android.content.Context;
import android.util.AttributeSet;
import com.jallevia.launcher.LauncherKKWidgetHostView;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

/** The galaxy weather widget (8095): holds the GalaxyWeatherWidget that LauncherKKWidgetHost adds. */
public class WeatherGalaxyView extends LauncherKKWidgetHostView {
    public GalaxyWeatherWidget widget;

    public WeatherGalaxyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
