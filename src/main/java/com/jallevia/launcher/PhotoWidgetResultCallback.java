/*
 * Saves a list of picked photos into the photo widget that is waiting on the launcher, then clears
 * that field.
 */
package com.jallevia.launcher;

import androidx.activity.result.ActivityResultCallback;

import util.ListHelper;
import launcher.widget.PhotoRandomWidget;

import java.util.List;

public final class PhotoWidgetResultCallback implements ActivityResultCallback {
	
	public final Launcher launcher;
	
	public PhotoWidgetResultCallback(Launcher launcher)
	{
		this.launcher = launcher;
	}
	
	@Override
	public final void onActivityResult(Object result)
	{
		List list = (List) result;
		// Results for which ListHelper.hasItems is false are dropped, and the waiting widget stays
		// set.
		if (ListHelper.hasItems(list))
		{
			PhotoRandomWidget photoWidget = launcher.osPhotoWidget;
			if (photoWidget != null)
			{
				photoWidget.savePhotos(list);
				// Clearing the field means one result reaches one widget only.
				launcher.osPhotoWidget = null;
			}
		}
	}
}
