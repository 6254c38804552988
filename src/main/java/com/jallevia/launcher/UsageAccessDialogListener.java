/*
 * Handles dialog buttons by mode. Mode 0 passes the press to Launcher.onNoticeDialogConfirm. Mode
 * 1 logs a search-cancel event and dismisses. Any other mode opens the system usage-access
 * settings screen in a new task, then dismisses.
 */
package com.jallevia.launcher;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import stats.EventLogger;

public final class UsageAccessDialogListener implements DialogInterface.OnClickListener {
	
	public final int mode;
	public final Launcher launcher;
	
	public UsageAccessDialogListener(Launcher launcher, int dialogMode)
	{
		this.mode = dialogMode;
		this.launcher = launcher;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (mode)
		{
			case 0:
				Launcher.onNoticeDialogConfirm(launcher, dialog);
				break;
			case 1:
				EventLogger.onEvent(launcher.getApplicationContext(), "click_desktop_search_cancel");
				dialog.dismiss();
				break;
			default:
				Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
				// The flag puts the settings screen in its own task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					launcher.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				dialog.dismiss();
				break;
		}
	}
}
