package app.themelist;

import app.clockwidget.ClockWidgetIos;
import clocktime.ClockHands;

/**
 * The second hand of an analog clock widget, moved every second while it is posted: 13 = the single dial
 * (ClockWidgetIos).
 */
public final class SecondTask implements Runnable {
    public final int kind;
    public final Object widget;

    public SecondTask(Object widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                ClockWidgetIos clock = (ClockWidgetIos) widget;
                ClockHands.showSeconds(clock.secondView, ClockHands.now());
                clock.removeCallbacks(this);
                clock.postDelayed(this, ClockHands.untilNextSecond());
                break;
            }
            default:
                break;
        }
    }
}
