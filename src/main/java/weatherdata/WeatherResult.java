package weatherdata;

import com.model.x.launcher.R;

/** Weather of a location ready to show: its place, temperature and icon (iconIndex into the live icons). */
public class WeatherResult {
    public String location;
    public String temperature;
    public int iconIndex;

    /** The weather icons, by condition code: 0 clear, 1 cloudy, 2 rain, 3 snow, 4 storm. */
    public static int[] getLiveIcons() {
        return new int[]{R.drawable.weather_sunny, R.drawable.weather_cloudy, R.drawable.weather_rain,
                R.drawable.weather_snow, R.drawable.weather_storm};
    }

    public int getIconRes() {
        int[] icons = getLiveIcons();
        return iconIndex >= 0 && iconIndex < icons.length ? icons[iconIndex] : R.drawable.weather_unknow;
    }
}
