/*
 * Sets clock hands when run: for kind 1 it treats the widget as the 4x2 clock and points the hour
 * and minute hands of all four dials at the current time, while any other kind does nothing.
 */
package app.suggestions;

import app.clockwidget.ClockWidgetIos4x2;
import clocktime.ClockHands;
import com.jallevia.launcher.databinding.ClockWidgetIos4x2Binding;
import java.util.Calendar;

/** Sets a clock's hour and minute hands to the current time: 1 = the four dials of the 4x2 clock. */
public final class ClockTask implements Runnable {
    public final int kind;
    public final Object widget;

    public ClockTask(Object widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                ClockWidgetIos4x2Binding binding = ((ClockWidgetIos4x2) widget).binding;
                // All four dials share one reading, so they cannot differ when a minute turns over
                // between calls.
                Calendar now = ClockHands.now();
                ClockHands.showTime(binding.clockHour1, binding.clockMinute1, now);
                ClockHands.showTime(binding.clockHour2, binding.clockMinute2, now);
                ClockHands.showTime(binding.clockHour3, binding.clockMinute3, now);
                ClockHands.showTime(binding.clockHour4, binding.clockMinute4, now);
                break;
            }
            default:
                break;
        }
    }
}
