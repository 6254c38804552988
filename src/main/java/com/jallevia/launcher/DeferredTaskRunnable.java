/*
 * Runs one deferred action chosen by mode, casting task to the type that action needs. Modes 0 to
 * 4 remove a folder's drag-layer view, open the launcher settings, open system settings, or
 * initialise UMConfigure from an activity's or the application's context. Any other mode runs a
 * PendingCallback.
 */
package com.jallevia.launcher;

import callback.PendingCallback;

import com.umeng.commonsdk.UMConfigure;
import com.jallevia.launcher.util.UIUtil;

public final class DeferredTaskRunnable implements Runnable {
	
	public final int mode;
	/**
	 * Its runtime type must match mode, or the cast in run throws ClassCastException.
	 */
	public final Object task;
	
	public DeferredTaskRunnable(Object task, int mode)
	{
		this.mode = mode;
		this.task = task;
	}
	
	@Override
	public final void run()
	{
		switch (mode)
		{
			case 1:
				Launcher launcher = ((LauncherSettingOpener) task).launcher;
				LauncherSetting.startLauncherSetting(launcher);
				break;
			case 0:
				Folder folder = ((FolderDragViewRemover) task).folder;
				folder.mLauncher.getDragLayer().removeView(Folder.getDragLayerView(folder));
				break;
			case 4:
				LauncherApplication application = (LauncherApplication) task;
				UMConfigure.init(application, 1, null);
				break;
			default:
				PendingCallback callback = (PendingCallback) task;
				// Only this branch checks task for null; the others dereference it directly.
				if (callback != null) {
					callback.invoke();
				}
				break;
			case 3:
				// The context comes from the terms view's host activity, reached through the
				// task's outer field.
				UMConfigure.init(LauncherLoadingTermsView.getHostActivity((LauncherLoadingTermsView) ((LoadingTermsInitTask) task).outer).getApplicationContext(), 1, null);
				break;
			case 2:
				Launcher launcher2 = ((SystemSettingsOpener) task).launcher;
				UIUtil.startSystemSettings(launcher2);
				break;
		}
	}
}
