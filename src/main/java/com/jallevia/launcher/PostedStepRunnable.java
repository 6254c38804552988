/*
 * Runnable whose run() performs one of many small posted tasks, chosen by kind, each reading its
 * state through outer cast to the type that kind expects. The tasks include focusing a Cling,
 * recreating the Launcher after a drawer setting change, firing a pending long press, starting
 * fingerprint authentication, measuring a scroll view's content and recording apps missing from
 * the workspace. The last two cases manage widget preview bitmaps: the default case adds a bitmap
 * to an mUnusedBitmaps list and recycleUnusedBitmaps empties one, each under that list's lock.
 * addMissingApps reads the model's all-apps list under LauncherModel.sBgLock and binds the result
 * after releasing it.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.theme.store.util.WallpaperUtils;
import com.umeng.analytics.MobclickAgent;
import com.jallevia.launcher.hideapps.App;
import com.jallevia.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Collections;

import stats.StatsReporter;

final class PostedStepRunnable implements Runnable {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * Receiver for the chosen kind; case 6 reaches its real target through
     * LauncherActionRunnable.getTarget() instead of using it directly.
     */
    final Object outer;

    /**
     * Takes outer before kind, the reverse order of the listener classes that take kind first.
     */
    public PostedStepRunnable(Object outer, int kind) {
        this.kind = kind;
        this.outer = outer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Cling cling = (Cling) this.outer;
                cling.setFocusable(true);
                cling.requestFocus();
                return;
            case 1:
                DrawerFolderStyleChange drawerFolderStyleChange = (DrawerFolderStyleChange) this.outer;
                // The Launcher is recreated only when the host's context is a Launcher; with any
                // other context the task does nothing. Cases 1 and 2 differ only in how they reach
                // the host.
                if (AppsCustomizeTabHost.getHostContext(((DrawerSettingsListener) drawerFolderStyleChange.listener).host) instanceof Launcher) {
                    ((Launcher) AppsCustomizeTabHost.getHostContext(((DrawerSettingsListener) drawerFolderStyleChange.listener).host)).recreate();
                    return;
                }
                return;
            case 2:
                DrawerSettingsListener drawerSettingsListener = (DrawerSettingsListener) this.outer;
                if (AppsCustomizeTabHost.getHostContext(drawerSettingsListener.host) instanceof Launcher) {
                    ((Launcher) AppsCustomizeTabHost.getHostContext(drawerSettingsListener.host)).recreate();
                    return;
                }
                return;
            case 3:
                CheckLongPressHelper checkLongPressHelper = (CheckLongPressHelper) this.outer;
                // The long click fires only if the view is still attached, its window has focus
                // and no long press was recorded yet; otherwise the task does nothing.
                if (CheckLongPressHelper.getTargetView(checkLongPressHelper).getParent() != null && CheckLongPressHelper.getTargetView(checkLongPressHelper).hasWindowFocus() && !CheckLongPressHelper.longPressPerformed(checkLongPressHelper)) {
                    try {
                        // The press is cleared and the long press recorded only when
                        // performLongClick reports the click as handled.
                        if (CheckLongPressHelper.getTargetView(checkLongPressHelper).performLongClick()) {
                            CheckLongPressHelper.getTargetView(checkLongPressHelper).setPressed(false);
                            CheckLongPressHelper.markLongPressPerformed(checkLongPressHelper);
                            return;
                        }
                        return;
                    } catch (ClassCastException unused) {
                        CheckLongPressHelper.markLongPressPerformed(checkLongPressHelper);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                FingerprintCore fingerprintCore = (FingerprintCore) this.outer;
                // The crypto object is built by the creator at the moment this runs and passed
                // straight into authentication.
                FingerprintCore.startAuthenticate(fingerprintCore, FingerprintCore.getCryptoObjectCreator(fingerprintCore).getCryptoObject());
                return;
            case 5:
                FolderIcon$PreviewBackground.invalidatePreview((FolderIcon$PreviewBackground) this.outer);
                return;
            case 6:
                IOSSelectUsedAppsActivity.showSelectedApps((IOSSelectUsedAppsActivity) ((LauncherActionRunnable) this.outer).getTarget());
                return;
            case 7:
                IOSSelectUsedAppsActivity iOSSelectUsedAppsActivity = (IOSSelectUsedAppsActivity) this.outer;
                // The height starts at 29dp converted to pixels and adds the measured height of
                // every child of the scroll view's first child except the last; for children of
                // 100, 200 and 50 px it ends at 29dp plus 300 px. Children not yet measured add 0.
                IOSSelectUsedAppsActivity.setContentHeight(iOSSelectUsedAppsActivity, Utilities.pxFromDp(29.0f, iOSSelectUsedAppsActivity.getResources().getDisplayMetrics()));
                ViewGroup viewGroup = (ViewGroup) IOSSelectUsedAppsActivity.getScrollView(iOSSelectUsedAppsActivity).getChildAt(0);
                for (int i = 0; i < viewGroup.getChildCount() - 1; i++) {
                    View childAt = viewGroup.getChildAt(i);
                    IOSSelectUsedAppsActivity.setContentHeight(iOSSelectUsedAppsActivity, IOSSelectUsedAppsActivity.getContentHeight(iOSSelectUsedAppsActivity) + childAt.getMeasuredHeight());
                }
                return;
            case 8:
                // The cached icon info is pushed back into the caller that the update was created
                // for.
                LoadedIconUpdate loadedIconUpdate = (LoadedIconUpdate) this.outer;
                ((IconCache$ReapplyItemInfo) loadedIconUpdate.caller).reapplyItemInfo(loadedIconUpdate.info);
                return;
            case 9:
                ((ShakeListener) this.outer).launcher.mWorkspace.tidyByShakeLeftUp();
                return;
            case 10:
                ControlCenterHelper controlCenterHelper = (ControlCenterHelper) this.outer;
                try {
                    // Builds the blurred wallpaper first, then tells the control center to change
                    // its background through a broadcast limited to this app's package; any
                    // exception is reported rather than thrown.
                    WallpaperUtils.buildWallpaperBlur(LauncherApplication.getContext());
                    Intent intent = new Intent("action_change_control_center_background");
                    intent.setPackage(controlCenterHelper.launcher.getPackageName());
                    controlCenterHelper.launcher.sendBroadcast(intent);
                } catch (Exception e) {
                    MobclickAgent.reportError(LauncherApplication.getContext(), "abc_" + Log.getStackTraceString(e));
                }
                return;
            case 11:
                LoadingTermsInitTask loadingTermsInitTask = (LoadingTermsInitTask) this.outer;
                ((LauncherLoadingTermsView) loadingTermsInitTask.outer).setVisibility(View.GONE);
                // The terms view is hidden in every case, the loading view is shown only if it
                // exists, and termsFinished is set only if a loading task exists as well.
                if (LauncherLoadingTermsView.getLoadingView((LauncherLoadingTermsView) loadingTermsInitTask.outer) != null) {
                    LauncherLoadingTermsView.getLoadingView((LauncherLoadingTermsView) loadingTermsInitTask.outer).setVisibility(View.VISIBLE);
                    if (LauncherLoadingTermsView.getLoadingTask((LauncherLoadingTermsView) loadingTermsInitTask.outer) != null) {
                        LauncherLoadingTermsView.getLoadingTask((LauncherLoadingTermsView) loadingTermsInitTask.outer).host.termsFinished = true;
                        return;
                    }
                    return;
                }
                return;
            case 12:
                addMissingApps();
                return;
            case 13:
                SettingData.setFolderPreviewBackground(((FolderPreviewStyle6Listener) this.outer).setting, "6");
                return;
            case 14:
                OSAppLibraryLayout.refreshLayout(((AppLibraryPackageReceiver) this.outer).layout);
                return;
            case 15:
                ((PagedViewIcon) this.outer).refreshDrawableState();
                return;
            case 16:
                PrimeSubsectionActivity primeSubsectionActivity = (PrimeSubsectionActivity) this.outer;
                // The timeout event is logged only if the pay UI is still pending when this runs.
                if (PrimeSubsectionActivity.isPayUiPending(primeSubsectionActivity)) {
                    StatsReporter.logEvent(primeSubsectionActivity, "click_pay_not_show_gpui_10s_timeout");
                    return;
                }
                return;
            case 17:
                recycleUnusedBitmaps();
                return;
            default:
                // Moves the task's bitmap into the pool under the pool's lock, then clears the
                // task's reference so the task no longer holds it.
                synchronized (((WidgetPreviewLoader$PreviewLoadRequest) this.outer).outer.mUnusedBitmaps) {
                    ((WidgetPreviewLoader$PreviewLoadRequest) this.outer).outer.mUnusedBitmaps.add(((WidgetPreviewLoader$PreviewLoadRequest) this.outer).mTask.mBitmapToRecycle);
                }
                ((WidgetPreviewLoader$PreviewLoadRequest) this.outer).mTask.mBitmapToRecycle = null;
                return;
        }
    }

    // Collects loaded apps that have no workspace item yet and adds them, unless they are hidden.
    private final void addMissingApps() {
        // The context comes from the model's app state and serves the settings reads, error
        // reports and binding below.
        Context context = LauncherModel.getAppState((LauncherModel) this.outer).getContext();
        ArrayList arrayList = new ArrayList();
        // The lock covers the walk of mBgAllAppsList.data and the item lookups; the callbacks
        // lookup and binding below run after it is released.
        synchronized (LauncherModel.sBgLock) {
            ArrayList<App> hideApps = SettingData.getHideApps(context);
            for (AppInfo appInfo : ((LauncherModel) this.outer).mBgAllAppsList.data) {
                ArrayList itemInfoForPackageName;
                try {
                    LauncherModel.getItemInfoForComponentName(appInfo.componentName);
                    // An app counts as missing when no workspace item exists for its package; a
                    // lookup that throws is reported and that app is skipped.
                    itemInfoForPackageName = LauncherModel.getItemInfoForPackageName(appInfo.componentName.getPackageName());
                } catch (Exception e) {
                    MobclickAgent.reportError(context, e);
                    continue;
                }
                if (itemInfoForPackageName.isEmpty()) {
                    boolean hidden = false;
                    // An app is hidden when any entry of the hidden list matches it through
                    // App.equal; a hidden app is never added but is still logged as missing.
                    for (App app : hideApps) {
                        if (app.equal(appInfo)) {
                            hidden = true;
                            break;
                        }
                    }
                    if (!hidden) {
                        if (Utilities.IS_IOS_LAUNCHER) {
                            // In iOS mode the app is not collected; instead its short component
                            // string followed by ';' is appended to the stored string, so each
                            // entry ends with ';'.
                            SettingData.setOS14RemoveAppsComponentName(context, new StringBuffer(SettingData.getOS14RemoveAppsComponentName(context)).append(appInfo.componentName.toShortString()).append(";").toString());
                        } else {
                            arrayList.add(appInfo);
                        }
                    }
                    Log.e("Launcher.Model", "Missing Application on load: " + appInfo);
                }
            }
        }
        if (!arrayList.isEmpty()) {
            LauncherModel$Callbacks launcherModel$Callbacks;
            // The callbacks come from a reference that may itself be null or already cleared, so
            // null callbacks can be passed to addAndBindAddedApps.
            if (LauncherModel.getCallbacksRef((LauncherModel) this.outer) != null) {
                launcherModel$Callbacks = (LauncherModel$Callbacks) LauncherModel.getCallbacksRef((LauncherModel) this.outer).get();
            } else {
                launcherModel$Callbacks = null;
            }
            // In iOS mode the list is sorted with the drawer's comparator before it is bound.
            if (Utilities.IS_IOS_LAUNCHER) {
                Collections.sort(arrayList, AppsCustomizePagedView.getComparator(context));
            }
            ((LauncherModel) this.outer).addAndBindAddedApps(context, arrayList, launcherModel$Callbacks, null);
        } else if (Utilities.IS_IOS_LAUNCHER) {
            // When nothing is to be added in iOS mode, a LauncherActionRunnable of kind 17 is
            // posted to the main thread, but only if callbacks are still available.
            LauncherModel$Callbacks launcherModel$Callbacks2 = null;
            if (LauncherModel.getCallbacksRef((LauncherModel) this.outer) != null) {
                launcherModel$Callbacks2 = (LauncherModel$Callbacks) LauncherModel.getCallbacksRef((LauncherModel) this.outer).get();
            }
            if (launcherModel$Callbacks2 != null) {
                LauncherModel.postToMainThread((LauncherModel) this.outer, new LauncherActionRunnable(launcherModel$Callbacks2, 17));
            }
        }
    }

    private final void recycleUnusedBitmaps() {
        // Locks the pool so nothing is added while it is recycled and cleared; null and already
        // recycled entries are skipped, and the list is emptied afterwards.
        synchronized (((WidgetPreviewLoader) this.outer).mUnusedBitmaps) {
            for (Bitmap bitmap : ((WidgetPreviewLoader) this.outer).mUnusedBitmaps) {
                if (!(bitmap == null || bitmap.isRecycled())) {
                    bitmap.recycle();
                }
            }
            ((WidgetPreviewLoader) this.outer).mUnusedBitmaps.clear();
        }
    }
}
