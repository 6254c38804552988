package app.notification;

import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

/** Older notifications of one app, grouped; latestTime is the newest post time among them. */
public class NotificationGroup {
    public ArrayList<StatusBarNotification> notifications;
    public String packageName;
    public long latestTime;
}
