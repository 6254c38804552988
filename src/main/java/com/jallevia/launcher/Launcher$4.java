package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * The launcher's control-centre helper: on a wallpaper change it rebuilds the panel's blurred background (on the
 * worker thread) and has the launcher follow the new colours; it slides the panel out and removes it.
 */
public class Launcher$4 extends BroadcastReceiver {
    public final Launcher outer;

    public Launcher$4(Launcher launcher) {
        outer = launcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LauncherModel.sWorker.post(new Cling$1(this, 10));
        outer.onWallpaperChanged();
    }

    /** Slides the panel up out of sight; it leaves the container at the end (or at once if cancelled). */
    void hideControlCenter(ControlCenterPanel panel) {
        panel.animate().translationY(-panel.getHeight()).setDuration(250).setListener(new Cling$2(6, this, panel));
    }
}
