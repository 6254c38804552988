package com.jallevia.launcher;

import android.app.Activity;
import android.view.ViewGroup;

/** PLACEHOLDER (helper A): only the members Cling$1 uses; helper B writes the real screen. */
public class IOSSelectUsedAppsActivity extends Activity {
    private int mContentHeight;
    private ViewGroup mScrollView;

    public static void showSelectedApps(IOSSelectUsedAppsActivity activity) {
    }

    public static int getContentHeight(IOSSelectUsedAppsActivity activity) {
        return activity.mContentHeight;
    }

    public static void setContentHeight(IOSSelectUsedAppsActivity activity, int height) {
        activity.mContentHeight = height;
    }

    public static ViewGroup getScrollView(IOSSelectUsedAppsActivity activity) {
        return activity.mScrollView;
    }
}
