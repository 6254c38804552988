package app.widget;

import android.view.View;

/** Fires view's long press once per press (TaskRunnable kind 14). */
public class LongPressChecker {
    public final View view;
    public boolean hasPerformedLongPress;

    public LongPressChecker(View view) {
        this.view = view;
    }
}
