package weatherdata;

import com.model.x.launcher.R;

/** Weather saved for the widget's location: its condition code (index into the weather icons). */
public class WeatherInfo {
    public int code;
    public String temperature;

    public WeatherInfo(int code, String temperature) {
        this.code = code;
        this.temperature = temperature;
    }

    /** The icon of the condition (unknown conditions get the unknown-weather icon). */
    public int getIconRes() {
        int[] icons = WeatherResult.getLiveIcons();
        return code >= 0 && code < icons.length ? icons[code] : R.drawable.weather_unknow;
    }
}
