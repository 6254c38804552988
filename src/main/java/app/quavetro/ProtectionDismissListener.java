/*
 * Runs when the dialog is dismissed and does nothing if index 0 of the shared flag array is set.
 * Otherwise it copies the switch state into the activity. If protection was on, it turns
 * protection off and saves that. It then disables the start, start-time and end-time rows and the
 * dependent view. Last, it starts the schedule controller when the activity is scheduled, or the
 * manual controller when it is not.
 */
package app.quavetro;

import android.content.DialogInterface;

import com.welrovan.sidebar.QuaveTroActivity;

import app.common.ProtectionPrefs;

public final class ProtectionDismissListener implements DialogInterface.OnDismissListener {

    public final QuaveTroActivity activity;
    /**
     * The array is held by reference, so the caller can set index 0 after this listener is built
     * and the change is still seen; only index 0 is read.
     */
    public final boolean[] changedFlags;

    public ProtectionDismissListener(QuaveTroActivity activity, boolean[] flags) {
        this.activity = activity;
        this.changedFlags = flags;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!changedFlags[0]) {
            QuaveTroActivity activity = this.activity;
            activity.protectionEnabled = activity.switchView.checked;
            if (activity.protectionEnabled) {
                activity.protectionEnabled = false;

                activity.switchView.setChecked(false);
                ProtectionPrefs.saveEnabled(activity, activity.protectionEnabled);
                // Reads back the flag cleared above and applies it to the three rows and the
                // dependent view.
                boolean enabled = this.activity.protectionEnabled;

                this.activity.startRow.setRowEnabled(enabled);
                this.activity.startTimeRow.setRowEnabled(enabled);
                this.activity.endTimeRow.setRowEnabled(enabled);

                this.activity.dependentView.setEnabled(enabled);
                if (activity.scheduled) {
                    activity.scheduleController.start();
                } else {
                    activity.manualController.start();
                }
            }
        }
    }
}
