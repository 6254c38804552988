package weather;

import android.content.Context;

/** The 4x2 weather widget (8098). */
public class OsWeather4x2Widget extends OsWeather2x2Widget {
    public OsWeather4x2Widget(Context context) {
        super(context);
        // Only init() assigns weatherView, so this line needs init() to have run by the time
        // super(context) returns.
        weatherView.setTextSize(24);
    }
}
