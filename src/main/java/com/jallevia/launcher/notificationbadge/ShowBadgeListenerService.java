package com.jallevia.launcher.notificationbadge;

import android.service.notification.NotificationListenerService;

/** The notification listener; myService is the connected instance (null until connected). */
public class ShowBadgeListenerService extends NotificationListenerService {
    public static ShowBadgeListenerService myService;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        myService = this;
    }

    @Override
    public void onListenerDisconnected() {
        myService = null;
        super.onListenerDisconnected();
    }
}
