/*
 * Dismisses the dialog for every mode value and ignores which button was pressed. Before
 * dismissing, each branch reads one static field: IconListPreference.selectedIndex,
 * LauncherSetting.mMissedCallCount or Launcher.sBackgroundIconBelow.
 */
package com.jallevia.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;

import com.jallevia.launcher.setting.sub.IconListPreference;

public final class DialogDismissListener implements DialogInterface.OnClickListener
{
   public final int mode;

   public DialogDismissListener(int mode)
   {
      this.mode = mode;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
      switch (mode)
      {
      default:
      // Reading a static field initialises its class if that has not yet happened; otherwise the
      // read leaves all state unchanged.
      int preferenceValue = IconListPreference.selectedIndex;
      dialog.dismiss();
      return;
      case 2:
      {
      CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
      dialog.dismiss();
      return;
      }
      case 1:
      {
      CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
      dialog.dismiss();
      return;
      }
      case 0:
      BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
      dialog.dismiss();
      return;
      }
   }
}
