package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** An app was installed or removed: the App Library refreshes once the launcher's app list has caught up. */
public class AppLibraryPackageReceiver extends BroadcastReceiver {
    public final OSAppLibraryLayout layout;

    AppLibraryPackageReceiver(OSAppLibraryLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The launcher's loader (queued on the worker by its own receiver) binds the new app list first.
        LauncherModel.sWorker.post(() -> layout.post(new PostedStepRunnable(this, 14)));
    }
}
