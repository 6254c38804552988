package launcher.widget;

/** Posted to a widget view to redraw it with its current data. */
public final class WidgetRefresher implements Runnable {
    public final WidgetView view;
    public final int kind;

    public WidgetRefresher(WidgetView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestLayout();
        view.invalidate();
    }
}
