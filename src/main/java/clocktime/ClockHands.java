package clocktime;

import android.view.View;
import java.util.Calendar;

/** Turns analog clock hands (full-size images pointing at 12) to the current time. */
public final class ClockHands {
    private ClockHands() {
    }

    public static Calendar now() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }

    /** Hour and minute hands; the hour hand moves on with the minutes. */
    public static void showTime(View hour, View minute, Calendar time) {
        int minutes = time.get(Calendar.MINUTE);
        hour.setRotation((time.get(Calendar.HOUR) + minutes / 60f) * 30f);
        minute.setRotation(minutes * 6f);
    }

    public static void showSeconds(View second, Calendar time) {
        second.setRotation(time.get(Calendar.SECOND) * 6f);
    }

    /** Milliseconds to the next full second. */
    public static long untilNextSecond() {
        return 1000 - System.currentTimeMillis() % 1000;
    }
}
