package com.jallevia.notificationtoolbar;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import app.click.TaskRunnable;

import com.welrovan.controlcenter.ControlCenterPanel;

/** Keeps the floating toolbar, control centre and notification centre windows; re-attaches them on start. */
public class OverlayService extends Service {
    public WindowManager windowManager;
    public View floatView;
    public ControlCenterPanel controlCenterPanel;
    public NotificationCenterView notificationCenterView;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new TaskRunnable(this, 21).run();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
