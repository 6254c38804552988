/*
 * Builds, in code, a vertical panel with a single-line search field above a scrolling four-column
 * grid of PagedViewIcon views. refreshLayout fills the grid from the launcher's mDrawerShowApps,
 * drops apps that match the stored hidden list, and sorts the rest with the drawer's comparator.
 * The constructor fills it once. AppLibraryPackageReceiver holds this layout and is registered
 * only while the view is attached. A background click goes through OSAppLibraryClickListener to
 * handleClick.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.core.content.ContextCompat;
import com.jallevia.launcher.hideapps.App;
import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The App Library (iOS style): a search field over every app that is not hidden, in name order. It rebuilds when
 * apps are installed or removed; a tap on its background leaves the search field.
 */
public class OSAppLibraryLayout extends LinearLayout {
    /**
     * The grid wraps to a new row after every fourth icon.
     */
    static final int COLUMNS = 4;
    final Launcher mLauncher;
    final EditText mSearch;
    final GridLayout mApps;
    /**
     * One instance per layout, so the receiver registered on attach is the same one unregistered
     * on detach.
     */
    private final AppLibraryPackageReceiver mPackageReceiver = new AppLibraryPackageReceiver(this);

    public OSAppLibraryLayout(Launcher launcher) {
        super(launcher);
        mLauncher = launcher;
        setOrientation(VERTICAL);
        setBackgroundColor(0xF0202020);
        // Being clickable lets taps on empty background reach the click listener instead of
        // passing to views behind.
        setClickable(true);
        setOnClickListener(new OSAppLibraryClickListener(this));
        mSearch = new EditText(launcher);
        mSearch.setHint(R.string.app_library_search);
        mSearch.setSingleLine(true);
        addView(mSearch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(launcher);
        mApps = new GridLayout(launcher);
        mApps.setColumnCount(COLUMNS);
        scroll.addView(mApps);
        // Height 0 with weight 1 gives the scroll area all the height left below the search field.
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        // The first fill runs before attachment, so the launcher's mDrawerShowApps must already be
        // non-null when a layout is constructed.
        refreshLayout(this);
    }

    /** A tap on the library's background: the search field loses focus and the keyboard goes away. */
    public static void handleClick(OSAppLibraryLayout layout) {
        layout.mSearch.clearFocus();
        // getSystemService can return null, hence the check before hiding the keyboard.
        InputMethodManager imm = layout.getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(layout.getWindowToken(), 0);
        }
    }

    /** Rebuilds the icons from the launcher's apps, leaving out hidden ones, sorted by name. */
    public static void refreshLayout(OSAppLibraryLayout layout) {
        // All icons are removed first, so each refresh rebuilds the whole grid rather than
        // updating it.
        layout.mApps.removeAllViews();
        ArrayList<App> hidden = SettingData.getHideApps(layout.getContext());
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (AppInfo app : layout.mLauncher.mDrawerShowApps) {
            boolean isHidden = false;
            for (App h : hidden) {
                // Every hidden entry is compared with no early exit, and a match with any one of
                // them hides the app.
                isHidden |= h.equal(app);
            }
            if (!isHidden) {
                apps.add(app);
            }
        }
        // Only the filtered copy is sorted, so the launcher's own list keeps its order.
        Collections.sort(apps, AppsCustomizePagedView.getComparator(layout.getContext()));
        for (AppInfo app : apps) {
            // Each refresh creates new icon views, and each one launches its app when tapped.
            PagedViewIcon icon = new PagedViewIcon(layout.getContext());
            icon.applyFromApplicationInfo(app, layout.mLauncher);
            layout.mApps.addView(icon);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        // Each attach registers once, and the unregister in onDetachedFromWindow keeps the calls
        // paired.
        ContextCompat.registerReceiver(getContext(), mPackageReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onAttachedToWindow having run first.
        getContext().unregisterReceiver(mPackageReceiver);
        super.onDetachedFromWindow();
    }
}
