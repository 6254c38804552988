package weatherdata;

import com.model.x.launcher.R;

/** Weather of a location ready to show: its place, temperature and icon (iconIndex into the live icons). */
public class WeatherResult {
    public String location;
    public String temperature;
    public int iconIndex;

    /** The weather icons, by condition code. */
    public static int[] getLiveIcons() {
        return new int[]{R.drawable.weather_unknow};
    }

    public int getIconRes() {
        int[] icons = getLiveIcons();
        return iconIndex >= 0 && iconIndex < icons.length ? icons[iconIndex] : R.drawable.weather_unknow;
    }
}
