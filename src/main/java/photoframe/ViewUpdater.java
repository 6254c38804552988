package photoframe;

import switcher.SwitchGroupWidget;

/** Refreshes a widget's views on the main thread; kind 7 shows a switch group's current states. */
public final class ViewUpdater implements Runnable {
    private final SwitchGroupWidget widget;
    private final int kind;

    public ViewUpdater(SwitchGroupWidget widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            widget.refresh();
        }
    }
}
