/*
 * Marks a default-launcher request as pending on the LauncherSetting screen, then shows an
 * OK/Cancel dialog on that screen; OK hands this task to DefaultLauncherDialogListener and Cancel
 * goes to DialogDismissListener.
 */
package com.jallevia.launcher;

import android.app.AlertDialog;
import com.model.x.launcher.R;

/** Asks, in a dialog, whether to make this app the default home app. */
public final class LauncherSettingDefaultLauncherTask implements Runnable {
    public final LauncherSetting launcherSetting;

    public LauncherSettingDefaultLauncherTask(LauncherSetting launcherSetting) {
        this.launcherSetting = launcherSetting;
    }

    @Override
    public void run() {
        // The pending flag is set before the dialog appears, so it is already set while the user
        // decides.
        LauncherSetting.setDefaultLauncherPending(launcherSetting, true);
        new AlertDialog.Builder(launcherSetting)
                .setTitle(R.string.set_default_launcher)
                .setMessage(R.string.set_default_launcher_message)
                .setPositiveButton(android.R.string.ok, new DefaultLauncherDialogListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new DialogDismissListener(1))
                .show();
    }
}
