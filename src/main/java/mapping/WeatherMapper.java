package mapping;

import weatherdata.WeatherInfo;
import weatherdata.WeatherResult;

/** Maps saved weather to what the widget shows. */
public final class WeatherMapper {
    private WeatherMapper() {
    }

    /** null when there is no weather saved. */
    public static WeatherResult map(String location, WeatherInfo info) {
        if (info == null) {
            return null;
        }
        WeatherResult result = new WeatherResult();
        result.location = location;
        result.temperature = info.temperature;
        result.iconIndex = info.code;
        return result;
    }
}
