package app.themelist;

import app.clockwidget.ClockWidgetIos4x2;

/**
 * Runs 2 s after a widget is attached, once it has its place on screen: 5 = the four-dial clock refreshes
 * its hands and starts its second hands when it is visible.
 */
public final class DelayedUpdateTask implements Runnable {
    public final int kind;
    public final Object widget;

    public DelayedUpdateTask(Object widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((ClockWidgetIos4x2) widget).onTimeChange();
                break;
            default:
                break;
        }
    }
}
