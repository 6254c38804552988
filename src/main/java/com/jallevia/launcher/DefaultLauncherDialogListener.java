/*
 * Handles a dialog button press in one of two ways, picked by mode, and casts target to the type
 * that branch expects. Mode 0 reads the LauncherSetting held by a
 * LauncherSettingDefaultLauncherTask, runs the pre-default step, clears the pending flag and
 * dismisses. Any other mode stops the UserFonts scan and dismisses.
 */
package com.jallevia.launcher;

import android.content.DialogInterface;

import com.jallevia.launcher.data.UserFonts;

public final class DefaultLauncherDialogListener implements DialogInterface.OnClickListener
{
   /**
    * Its runtime type must match mode: LauncherSettingDefaultLauncherTask for 0, UserFonts
    * otherwise, or the cast in onClick throws ClassCastException.
    */
   public final Object target;
   public final int mode;
   
    /**
     * @param mode 0 makes this launcher the default one, any other value stops the font scan
     */
    public DefaultLauncherDialogListener(Object target, int mode) {
        this.mode = mode;
	        this.target = target;
	    }
	    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
	            default:
	                ((UserFonts)target).StopScaning();
	                dialog.dismiss();
	                return;
	            case 0:
	                LauncherSetting setting = ((LauncherSettingDefaultLauncherTask)target).launcherSetting;
                try {
		            // The pending flag is cleared only after this returns; if either call throws,
		            // dismiss is skipped and the dialog stays open.
		            LauncherSetting.makeDefaultLauncherPre(setting);
		            LauncherSetting.setDefaultLauncherPending(setting, false);
		            dialog.dismiss();
			} catch (Exception e)
			{
			}
	           return;
        }
    }
}
