package weather;

import android.content.Context;
import com.model.x.launcher.R;

/** The 4x4 weather widget (8099); onUpdated shows the weather it is given, or the title when there is none. */
public class OsWeather4x4Widget extends OsWeather2x2Widget {
    public OsWeather4x4Widget(Context context) {
        super(context);
        weatherView.setTextSize(28);
    }

    public void onUpdated(Object weather) {
        if (weather == null) {
            weatherView.setText(R.string.weather_title);
        } else {
            weatherView.setText(String.valueOf(weather));
        }
    }
}
