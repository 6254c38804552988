package ia;

import android.app.PendingIntent;
import android.service.notification.StatusBarNotification;

/** Opens notifications for the view that owns the list. */
public class NotificationHandler {
    public final Object owner;

    public NotificationHandler(Object owner) {
        this.owner = owner;
    }

    /** Sends the notification's content intent. */
    public void openNotification(StatusBarNotification sbn) {
        PendingIntent intent = sbn.getNotification().contentIntent;
        if (intent == null) {
            return;
        }
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
}
