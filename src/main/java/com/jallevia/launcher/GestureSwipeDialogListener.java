/*
 * Handles the confirm button of a swipe-gesture dialog in one of two ways. A mode-1 instance, from
 * the first constructor, turns the swipe-down gesture on, saves "1" under that preference key,
 * checks its checkbox, disables and unchecks the notice checkbox, then dismisses. A mode-0
 * instance hands everything to DrawerPrefActivity.onGestureSwipeDialogClick.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.jallevia.launcher.setting.data.SettingData;

public final class GestureSwipeDialogListener implements DialogInterface.OnClickListener {
	
	public final int mode;
	public final Activity activity;
	/**
	 * Holds a CheckBoxPreference in mode 1 and a DrawerPrefActivity in mode 0.
	 */
	public final Object target;
	public final Preference preference;
	
	public GestureSwipeDialogListener(Activity activity, CheckBoxPreference swipeDownPref, CheckBoxPreference pfGestureSwipeNotice)
	{
		mode = 1;
		this.activity = activity;
		target = swipeDownPref;
		preference = pfGestureSwipeNotice;
	}
	
	public GestureSwipeDialogListener(DrawerPrefActivity drawerPrefActivity, Preference pfDrawerGestureSwipeUpEmpty, Activity context)
	{
		mode = 0;
		target = drawerPrefActivity;
		preference = pfDrawerGestureSwipeUpEmpty;
		activity = context;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (mode)
		{
			default:
				// This static flag is set before the preference is written, so code that reads it
				// sees the gesture on at once.
				Workspace.mSwipeGestureOn = true;
				SettingData.setGuestureAction(activity, "pref_guesture_swipe_down", "1");
				((CheckBoxPreference) target).setChecked(true);
				CheckBoxPreference checkBox = (CheckBoxPreference) preference;
				// The notice checkbox may be absent; when present it is both disabled and
				// unchecked, so it cannot be turned back on from this screen.
				if (checkBox != null) {
					checkBox.setEnabled(false);
					checkBox.setChecked(false);
				}
				dialog.dismiss();
				break;
			case 0:
				DrawerPrefActivity.onGestureSwipeDialogClick((DrawerPrefActivity) target, preference, activity, dialog);
				break;
		}
	}
}
