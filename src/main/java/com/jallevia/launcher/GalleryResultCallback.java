/*
 * Receives the Uri returned by an activity result. Mode 0 gives it to the gallery widget waiting
 * on the launcher. Any other mode passes it, null included, to Launcher.handlePickedUri.
 */
package com.jallevia.launcher;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import widgets.GalleryWidget;

public final class GalleryResultCallback implements ActivityResultCallback {
	
	public final int mode;
	public final Launcher launcher;
	
	public GalleryResultCallback(Launcher launcher, int mode)
	{
		this.mode = mode;
		this.launcher = launcher;
	}
	
	@Override
	public final void onActivityResult(Object result)
	{
		Uri uri = (Uri) result;
		switch (mode)
		{
			case 0:
				// A null Uri does nothing here, so the waiting widget stays set.
				if (uri != null)
				{
					GalleryWidget osGalleryWidget = launcher.osGalleryWidget;
					if (osGalleryWidget != null)
					{
						osGalleryWidget.setImageUri(uri);
						// The field is cleared so that a later result cannot reach the same
						// widget.
						launcher.osGalleryWidget = null;
					}
				}
				break;
			default:
				Launcher.handlePickedUri(launcher, uri);
				break;
		}
	}
}
