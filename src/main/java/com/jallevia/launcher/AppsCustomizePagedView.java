package com.jallevia.launcher;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;

/** The apps drawer's content: every app as an icon, in name order. */
public class AppsCustomizePagedView extends GridLayout {
    static final int COLUMNS = 4;

    public AppsCustomizePagedView(Context context) {
        super(context);
        setColumnCount(COLUMNS);
    }

    public void setApps(ArrayList<AppInfo> apps, Launcher launcher) {
        ArrayList<AppInfo> sorted = new ArrayList<>(apps);
        sorted.sort(getComparator(getContext()));
        removeAllViews();
        for (AppInfo app : sorted) {
            PagedViewIcon icon = new PagedViewIcon(getContext());
            icon.applyFromApplicationInfo(app, launcher);
            addView(icon);
        }
    }

    /** Removes the view of a folder shown in the drawer. */
    public void removeFolder(FolderInfo info) {
        View view = findViewWithTag(info);
        if (view != null) {
            removeView(view);
        }
    }

    /** Orders apps by title as the user's language sorts, then by component. */
    public static Comparator<AppInfo> getComparator(Context context) {
        Collator collator = Collator.getInstance(context.getResources().getConfiguration().getLocales().get(0));
        return (a, b) -> {
            int result = collator.compare(String.valueOf(a.title).trim(), String.valueOf(b.title).trim());
            return result != 0 ? result : a.componentName.compareTo(b.componentName);
        };
    }
}
