package app.notification;

import android.view.View;

import com.jallevia.notificationtoolbar.NotificationCenterView;

/** Kind 1: the re-attached notification centre slides in from above its rest position. */
public final class NotificationRunnable implements Runnable {
    public final View view;
    public final int kind;

    public NotificationRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setTranslationY(-view.getHeight());
        // Opening reloads the list.
        ((NotificationCenterView) view).setExpanded(true);
        view.animate().translationY(0).setDuration(250);
    }
}
