/*
 * Dismisses the dialog whatever the mode or button. Modes 0, 1 and 2 first read a static field
 * from Launcher, LauncherSetting or IconListPreference; modes 3 to 6 and any other value only
 * dismiss.
 */
package com.jallevia.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;

import com.jallevia.launcher.setting.sub.IconListPreference;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	
	public final int mode;
	
	public DismissDialogListener(int whichDialog)
	{
		mode = whichDialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (mode)
		{
			case 6:
				dialog.dismiss();
				break;
			case 5:
				dialog.dismiss();
				break;
			case 4:
				dialog.dismiss();
				break;
			case 3:
				dialog.dismiss();
				break;
			case 2:
				// The read can trigger IconListPreference's static initialisation the first time,
				// but it changes no field.
				int preferenceValue = IconListPreference.selectedIndex;
				dialog.dismiss();
				break;
			case 1:
				CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
				dialog.dismiss();
				break;
			case 0:
				BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
				dialog.dismiss();
				break;
			default:
				dialog.dismiss();
				break;
		}
	}
}
