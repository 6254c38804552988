/*
 * Keeps the notification centre overlay alive with the service: onCreate builds it with
 * full-screen overlay parameters, each start runs TaskRunnable kind 21, and onDestroy detaches it.
 */
package com.jallevia.notificationtoolbar;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import app.click.TaskRunnable;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * Keeps the floating toolbar, control centre and notification centre windows; re-attaches them on start (the
 * notification centre slides in).
 */
public class OverlayService extends Service {
    public WindowManager windowManager;
    public View floatView;
    public ControlCenterPanel controlCenterPanel;
    public NotificationCenterView notificationCenterView;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationCenterView = new NotificationCenterView(this);
        // Both sizes fill the screen, and flags 0 leaves the window focusable and touchable.
        notificationCenterView.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0,
                PixelFormat.TRANSLUCENT));
    }

    @Override
    public void onDestroy() {
        // removeView throws on a view that was never added, hence the check; the view's own
        // windowManager is used, not the service's field.
        if (notificationCenterView.isAttachedToWindow()) {
            notificationCenterView.windowManager.removeView(notificationCenterView);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // run() is called directly, so the task ends on this thread before START_STICKY asks the
        // system to restart the service once it is killed.
        new TaskRunnable(this, 21).run();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
