package com.jallevia.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.view.View;

/**
 * The search page's result menu (IconDecorLoader.onAction): "send to home screen" gives the app a shortcut on
 * the home screen; "locate" closes the drawer and shows where the app sits, as the quick action's Locate does.
 */
class SearchResultReceiver extends BroadcastReceiver {
    private final Launcher mLauncher;

    SearchResultReceiver(Launcher launcher) {
        mLauncher = launcher;
    }

    static IntentFilter filter(Context context) {
        IntentFilter filter = new IntentFilter(context.getPackageName() + ".ACTION_SEND_TO_DESKTOP");
        filter.addAction(context.getPackageName() + ".ACTION_PISITIONING");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().endsWith(".ACTION_SEND_TO_DESKTOP")) {
            // sent as ComponentName.toString(): "ComponentInfo{package/class}"
            String name = intent.getStringExtra("componentName");
            ComponentName component = ComponentName.unflattenFromString(name.substring(name.indexOf('{') + 1, name.length() - 1));
            for (AppInfo app : mLauncher.mDrawerShowApps) {
                if (app.componentName.equals(component)) {
                    new EditModeTarget(mLauncher, app).addToWorkspace();
                    return;
                }
            }
        } else {
            if (mLauncher.mAppsCustomizeTabHost.getVisibility() == View.VISIBLE) {
                mLauncher.hideAllApps();
            }
            mLauncher.closeFolder();
            mLauncher.positioningApp(true, new ComponentKey(intent.getParcelableExtra("componentName"), Process.myUserHandle()));
        }
    }
}
