package refresh;

import app.clockwidget.ClockWidgetIos;

/**
 * Runs 2 s after a clock widget is attached, once it has its place on screen: 8 = the single-dial clock
 * refreshes its hands and starts its second hand when it is visible; 9 = the same for the 4x4 clock.
 */
public final class DelayedRefreshTask implements Runnable {
    public final int kind;
    public final Object widget;

    public DelayedRefreshTask(Object widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((ClockWidgetIos) widget).onTimeChange();
                break;
            case 9:
                ((clocktime.ClockTimeListener) widget).onTimeChange();
                break;
            default:
                break;
        }
    }
}
