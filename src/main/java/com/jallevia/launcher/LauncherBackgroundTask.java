/*
 * Runs one launcher start-up job chosen by mode. Mode 2 only schedules a mode-1 copy on
 * AsyncRunner. Mode 1 prepares ads unless ads are removed, then always runs the pending start-up
 * tasks. Mode 0 rebuilds LauncherModel.sCommonAppsCN from a ranked package list. Any other mode
 * calls Launcher.runDeferredStartup.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;

import ads.AdHelper;

import com.jallevia.launcher.util.FileUtil;
import com.jallevia.launcher.util.UIUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import startup.StartupTasks;
import worker.AsyncRunner;

public final class LauncherBackgroundTask implements Runnable {
	
	public final int mode;
	public final Launcher launcher;
	
	public LauncherBackgroundTask(Launcher launcher, int mode)
	{
		this.mode = mode;
		this.launcher = launcher;
	}
	
	@Override
	public final void run()
	{
		switch (mode)
		{
			case 2:
				// The work itself runs later as mode 1, on AsyncRunner.
				AsyncRunner.execute(new LauncherBackgroundTask(launcher, 1));
				break;
			case 1:
				Launcher mActivity2 = launcher;
				if (!UIUtil.isPrimeAdRemove(mActivity2)) {
					// The shared AdHelper is built once. If the constructor throws,
					// saveFirstConfig stays null, firstTaskRunFlag is not set, and the next mode-1
					// run tries again.
					if (AdHelper.saveFirstConfig == null) {
						try {
							AdHelper.saveFirstConfig = new AdHelper(mActivity2);
							AdHelper.firstTaskRunFlag = true;
						} catch (Exception e) {
						}
					}
					AdHelper.getInstance(mActivity2).prepare(mActivity2);
				}
				// This runs whether or not ads were prepared.
				StartupTasks.runPending();
				break;
			default:
				Launcher.runDeferredStartup(launcher);
				break;
			case 0:
				// An empty result switches to the fixed list below; a non-empty one is used as it
				// stands.
				ArrayList packages = FileUtil.readAssetsRankPkgFile(launcher);
				// Fallback list when the ranking file in assets yields nothing
				if (packages.size() == 0)
				{
					packages.add("com.facebook.katana");
					packages.add("com.twitter.android");
					packages.add("com.whatsapp");
					packages.add("com.tencent.mm");
					packages.add("com.tencent.mobileqq");
					packages.add("jp.naver.line.android");
					packages.add("com.skype.rover");
					packages.add("com.kakao.talk");
					packages.add("com.instagram.android");
					packages.add("com.android.vending");
					packages.add("com.google.android.gm");
					packages.add("com.evernote");
				}
				// Collects one ComponentName for each package that resolves, in the order of the
				// package list.
				ArrayList components = new ArrayList();
				Iterator iterator = packages.iterator();
				for (;;)
				{
					// The loop only leaves through the break below, after every package has been
					// tried.
					if (!iterator.hasNext())
					{
						ArrayList commonApps = LauncherModel.sCommonAppsCN;
						// Clear and addAll run under the list's own lock, so code that also locks
						// on it never sees a half-filled list.
						synchronized (commonApps)
						{
							commonApps.clear();
							commonApps.addAll(components);
							break;
						}
					}
					try
					{
						// Only the first activity found is used; a package with two activities
						// adds just the first.
						List activities = AllAppsList.findActivitiesForPackage(launcher, (String)iterator.next());
						// A package with no activities, or one whose lookup throws, is skipped
						// without affecting the rest.
						if (activities.size() > 0) {
							components.add(new ComponentName(((ResolveInfo)activities.get(0)).activityInfo.packageName, ((ResolveInfo)activities.get(0)).activityInfo.name));
						}
					}
					catch (Exception e)
					{
					}
				}
		}
	}
}
