/*
 * Builds tappable app icons from select, each one selected at first, and enables Done only while
 * mSelected holds at least mMinSelected apps. Filling select happens on the worker thread;
 * showSelectedApps rebuilds everything, and toggle flips one app and rechecks Done.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.appcompat.app.AppCompatActivity;
import com.model.x.launcher.R;
import java.util.ArrayList;

/**
 * The iOS-style "Select your frequently used apps" screen: the common apps that are installed, each
 * selected at first; a tap toggles one. Done needs at least mMinSelected apps selected.
 */
public class IOSSelectUsedAppsActivity extends AppCompatActivity {
    /** The fewest apps that may be selected. */
    public static int mMinSelected = 4;
    /** The apps offered (filled on the worker thread by LauncherActionRunnable action 8). */
    public ArrayList<ComponentName> select = new ArrayList<>();
    /** The apps selected now. */
    final ArrayList<ComponentName> mSelected = new ArrayList<>();
    private ScrollView mScrollView;
    private int mContentHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ios_select_used_apps);
        mScrollView = findViewById(R.id.select_scroll);
        // Done only closes the screen; the minimum is enforced solely by enabling or disabling
        // this button.
        findViewById(R.id.select_done).setOnClickListener(v -> finish());
        // Filling select is posted to LauncherModel's worker thread instead of being done here.
        LauncherModel.sWorker.post(new LauncherActionRunnable(this, 8));
        // The step is run directly, not posted, on every global layout pass of the scroll view's
        // tree.
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> new PostedStepRunnable(this, 7).run());
    }

    /** Shows the offered apps, all selected. */
    public static void showSelectedApps(IOSSelectUsedAppsActivity activity) {
        ViewGroup list = activity.findViewById(R.id.select_apps);
        list.removeAllViews();
        // Clearing first lets this run again: views and selection are rebuilt from select,
        // dropping earlier taps.
        activity.mSelected.clear();
        IconCache iconCache = LauncherAppState.getInstance(activity).getIconCache();
        for (ComponentName component : activity.select) {
            ResolveInfo info = activity.getPackageManager().resolveActivity(new Intent().setComponent(component), 0);
            // An app that no longer resolves gets no view and is not selected, so five offered
            // with one uninstalled leaves four selected.
            if (info == null) {
                continue;
            }
            BubbleTextView view = new BubbleTextView(activity);
            view.applyFromShortcutInfo(new ShortcutInfo(new AppInfo(info, iconCache)));
            view.setTextColor(0xFF000000);
            view.setOnClickListener(v -> activity.toggle(v, component));
            activity.mSelected.add(component);
            list.addView(view);
        }
        activity.updateDone();
    }

    void toggle(View view, ComponentName component) {
        // List.remove returns false when the app was not selected, so it is added instead.
        if (!mSelected.remove(component)) {
            mSelected.add(component);
        }
        view.setAlpha(mSelected.contains(component) ? 1f : 0.4f);
        updateDone();
    }

    private void updateDone() {
        // With the default minimum of 4, three selected apps disable Done and a fourth enables it.
        findViewById(R.id.select_done).setEnabled(mSelected.size() >= mMinSelected);
    }

    public static ScrollView getScrollView(IOSSelectUsedAppsActivity activity) {
        return activity.mScrollView;
    }

    public static int getContentHeight(IOSSelectUsedAppsActivity activity) {
        return activity.mContentHeight;
    }

    public static void setContentHeight(IOSSelectUsedAppsActivity activity, int height) {
        activity.mContentHeight = height;
    }
}
