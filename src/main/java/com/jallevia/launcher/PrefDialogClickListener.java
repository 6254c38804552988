/*
 * Routes a dialog button press by mode, casting owner and context to the types that branch needs.
 * Mode 0 confirms and mode 1 dismisses through DrawerPrefActivity, with context as the Activity.
 * Any other mode goes to EditModePagedView with context as an EditModeTarget.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class PrefDialogClickListener implements DialogInterface.OnClickListener {
	
	public final int mode;
	/**
	 * Must be a DrawerPrefActivity for modes 0 and 1 and an EditModePagedView otherwise, or the
	 * cast throws ClassCastException.
	 */
	public final KeyEvent.Callback owner;
	public final Object context;
	
	public PrefDialogClickListener(KeyEvent.Callback owner, Object context, int mode)
	{
		this.mode = mode;
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (mode)
		{
			default:
				EditModePagedView.onEditModeDialogClick((EditModePagedView) owner, (EditModeTarget) context, dialog);
				break;
			case 1:
				DrawerPrefActivity.dismissActivityDialog((DrawerPrefActivity) owner, (Activity) context, dialog);
				break;
			case 0:
				DrawerPrefActivity.confirmActivityDialog((DrawerPrefActivity) owner, (Activity) context, dialog);
				break;
		}
	}
}
