package app.callbacks;

import android.service.notification.StatusBarNotification;

import app.notification.NotificationGroup;
import app.notification.NotificationGroupTask;

import com.jallevia.notificationtoolbar.NotificationCenterView;

import java.util.ArrayList;

/**
 * Kind 2: hands the regrouped notifications of a NotificationGroupTask to its centre view (on
 * the main thread): the recent ones alone, the older ones under one header per app.
 */
public final class PostRunnable implements Runnable {
    public final NotificationGroupTask task;
    public final int kind;
    public final ArrayList<StatusBarNotification> recent;
    public final ArrayList<NotificationGroup> groups;

    public PostRunnable(NotificationGroupTask task, int kind, ArrayList<StatusBarNotification> recent, ArrayList<NotificationGroup> groups) {
        this.task = task;
        this.kind = kind;
        this.recent = recent;
        this.groups = groups;
    }

    @Override
    public void run() {
        ArrayList<ia.NotificationGroup> shown = new ArrayList<>();
        for (NotificationGroup group : groups) {
            ia.NotificationGroup header = new ia.NotificationGroup(group.packageName);
            header.items.addAll(group.notifications);
            shown.add(header);
        }
        ((NotificationCenterView) task.centerView).setNotifications(recent, shown);
    }
}
