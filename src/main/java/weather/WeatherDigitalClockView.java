package weather;

import android.content.Context;
import android.util.AttributeSet;
import com.jallevia.launcher.LauncherKKWidgetHostView;
import com.weather.widget.LiuDigtalClock;

/** The weather clock widget (8094): holds its digital clock, which LauncherKKWidgetHost colours and adds. */
public class WeatherDigitalClockView extends LauncherKKWidgetHostView {
    public LiuDigtalClock clock;

    public WeatherDigitalClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
