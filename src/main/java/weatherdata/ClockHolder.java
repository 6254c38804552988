package weatherdata;

import com.weather.widget.LiuDigtalClock;

/** Holds the clock whose text colour follows the wallpaper. */
public class ClockHolder {
    public final LiuDigtalClock clock;

    public ClockHolder(LiuDigtalClock clock) {
        this.clock = clock;
    }
}
