package com.jallevia.launcher.notificationbadge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.dispatch.DispatchRunnable;

/**
 * The notification listener: it counts each package's notifications for the icons' badges; myService is the
 * connected instance (null until connected).
 */
public class ShowBadgeListenerService extends NotificationListenerService {
    public static ShowBadgeListenerService myService;
    /** Sent (to this app) when a package's notification count changed; the Launcher redraws its icons. */
    public static final String ACTION_BADGES_CHANGED = "com.model.x.launcher.ACTION_BADGES_CHANGED";
    /** The keys of each package's notifications that are showing. */
    private static final HashMap<String, HashSet<String>> sNotificationKeys = new HashMap<>();

    /** How many notifications of the package are showing (its icon's badge). */
    public static int getBadgeCount(String packageName) {
        synchronized (sNotificationKeys) {
            HashSet<String> keys = sNotificationKeys.get(packageName);
            return keys == null ? 0 : keys.size();
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        synchronized (sNotificationKeys) {
            sNotificationKeys.computeIfAbsent(sbn.getPackageName(), p -> new HashSet<>()).add(sbn.getKey());
        }
        sendBroadcast(new Intent(ACTION_BADGES_CHANGED).setPackage(getPackageName()));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        synchronized (sNotificationKeys) {
            HashSet<String> keys = sNotificationKeys.get(sbn.getPackageName());
            if (keys != null) {
                keys.remove(sbn.getKey());
            }
        }
        sendBroadcast(new Intent(ACTION_BADGES_CHANGED).setPackage(getPackageName()));
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        myService = this;
        // The notifications already showing are replayed so the badges count them too.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 22));
    }

    @Override
    public void onListenerDisconnected() {
        myService = null;
        super.onListenerDisconnected();
    }

    /** The first active media session's controller, or null when nothing plays or the listener is not connected. */
    public static MediaController getMediaController() {
        if (myService == null) {
            return null;
        }
        MediaSessionManager manager = (MediaSessionManager) myService.getSystemService(Context.MEDIA_SESSION_SERVICE);
        List<MediaController> sessions = manager.getActiveSessions(new ComponentName(myService, ShowBadgeListenerService.class));
        return sessions == null || sessions.isEmpty() ? null : sessions.get(0);
    }

    /** Sends a key press (down and up) of keyCode to the music player. */
    public void sendMusicKeyEvent(int keyCode) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
