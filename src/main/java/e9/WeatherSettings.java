package e9;

import android.content.Context;
import android.content.SharedPreferences;

/** The weather settings being edited; the editor is committed when the settings screen closes. */
public class WeatherSettings {
    public final SharedPreferences.Editor editor;
    /** "C" or "F". */
    public String unit;

    public WeatherSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("weather_settings", Context.MODE_PRIVATE);
        editor = prefs.edit();
        unit = prefs.getString("unit", "C");
    }
}
