/*
 * Sends a dialog button press to one of four static Launcher handlers, chosen by mode. Only mode
 * 1, the option list, also passes which, the index of the chosen item. Mode 2 removes the search
 * bar, and any value outside 0 to 2 cancels the prompt.
 */
package com.jallevia.launcher;

import android.content.DialogInterface;

public final class LauncherDialogListener implements DialogInterface.OnClickListener
{
   public final int mode;
   public final Launcher launcher;
   
   public LauncherDialogListener(Launcher launcher, int mode)
   {
      this.mode = mode;
      this.launcher = launcher;
   }
	
   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
      switch (mode)
      {
         default:
         Launcher.onPromptDialogCancel(launcher, dialog);
         return;
         case 1:
         // which is the index of the selected option, passed on unchanged.
         Launcher.onOptionDialogSelect(launcher, dialog, which);
         return;
         case 0:
         Launcher.onPromptDialogConfirm(launcher, dialog);
         return;
         case 2:
         Launcher.removeSearchBar(launcher, dialog);
         return;
      }
   }
}
