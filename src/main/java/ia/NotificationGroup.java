package ia;

import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

/** The notifications of one app, shown under one header. */
public class NotificationGroup {
    public final String packageName;
    public final List<StatusBarNotification> items = new ArrayList<>();

    public NotificationGroup(String packageName) {
        this.packageName = packageName;
    }
}
