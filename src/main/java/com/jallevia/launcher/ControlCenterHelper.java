package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * The launcher's control-centre helper: on a wallpaper change it rebuilds the panel's blurred background (on the
 * worker thread) and has the launcher follow the new colours; it slides the panel out and removes it.
 */
public class ControlCenterHelper extends BroadcastReceiver {
    public final Launcher launcher;

    public ControlCenterHelper(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LauncherModel.sWorker.post(new PostedStepRunnable(this, 10));
        launcher.onWallpaperChanged();
    }

    /** Slides the panel up out of sight; it leaves the container at the end (or at once if cancelled). */
    void hideControlCenter(ControlCenterPanel panel) {
        panel.animate().translationY(-panel.getHeight()).setDuration(250).setListener(new StartEndAnimatorListener(6, this, panel));
    }
}
