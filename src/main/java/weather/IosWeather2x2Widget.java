package weather;

import android.content.Context;

/** The iOS-style 2x2 weather widget (8097 on the iOS and OS14 builds): a blue panel. */
public class IosWeather2x2Widget extends OsWeather2x2Widget {
    public IosWeather2x2Widget(Context context) {
        super(context);
        mWidgetContainer.startColor = 0xFF4A90E2;
        mWidgetContainer.endColor = 0xFF2F6FC4;
    }
}
