/*
 * Ticks analog second hands. Each run draws the seconds for the current time, then reposts itself
 * on the widget view timed for the start of the next second. The loop continues for as long as the
 * task stays posted.
 */
package app.themelist;

import app.clockwidget.ClockWidgetIos;
import clocktime.ClockHands;
import com.model.x.launcher.R;

/**
 * The second hand of an analog clock widget, moved every second while it is posted: 13 = the single dial
 * (ClockWidgetIos), 14 = the four dials of the 4x4 clock.
 */
public final class SecondHandTask implements Runnable {
    public final int kind;
    public final Object widget;

    public SecondHandTask(Object widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                ClockWidgetIos clock = (ClockWidgetIos) widget;
                ClockHands.showSeconds(clock.secondView, ClockHands.now());
                // Removing before reposting keeps a single queued copy of this task, even when
                // run() is also called directly while one is pending.
                clock.removeCallbacks(this);
                clock.postDelayed(this, ClockHands.untilNextSecond());
                break;
            }
            case 14: {
                android.view.View clock = (android.view.View) widget;
                // One time read is shared by all four dials so they show the same second.
                java.util.Calendar now = ClockHands.now();
                ClockHands.showSeconds(clock.findViewById(R.id.clock_second1), now);
                ClockHands.showSeconds(clock.findViewById(R.id.clock_second2), now);
                ClockHands.showSeconds(clock.findViewById(R.id.clock_second3), now);
                ClockHands.showSeconds(clock.findViewById(R.id.clock_second4), now);
                clock.removeCallbacks(this);
                clock.postDelayed(this, ClockHands.untilNextSecond());
                break;
            }
            default:
                break;
        }
    }
}
