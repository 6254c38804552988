package app.notification;

import android.view.View;

import app.dispatch.DispatchRunnable;

import app.loader.TaskExecutor;

/** Regroups the active notifications of a notification centre off the main thread. */
public class NotificationGroupTask {
    public final View centerView;

    public NotificationGroupTask(View centerView) {
        this.centerView = centerView;
    }

    /** Reads and groups the notifications on a background thread. */
    public void start() {
        TaskExecutor.execute(new DispatchRunnable(this, 26));
    }
}
