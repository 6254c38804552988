package ia;

import android.service.notification.StatusBarNotification;

import app.connection.MultiHandler;

/** Opens notifications for the view that owns the list. */
public class NotificationHandler {
    public final Object owner;

    public NotificationHandler(Object owner) {
        this.owner = owner;
    }

    /** Sends the notification's content intent, closes the owner's panel and cancels the notification. */
    public void openNotification(StatusBarNotification sbn) {
        new MultiHandler(owner, 0).cancelStatusNotification(sbn);
    }
}
