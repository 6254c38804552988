package weatherview;

import android.content.Context;
import android.widget.TextView;

import weatherdata.WeatherResult;

/** The weather widget: the location's temperature and condition icon. */
public class WeatherWidgetView extends TextView {
    public WeatherWidgetView(Context context) {
        super(context);
    }

    /** Shows result (posted by DeferredTask 19 through PostedStep kind 18). */
    public void showWeather(WeatherResult result) {
        setText(result.location + " " + result.temperature);
        setCompoundDrawablesWithIntrinsicBounds(0, result.getIconRes(), 0, 0);
    }
}
