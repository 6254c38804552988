package com.jallevia.launcher;

import android.widget.TextView;
import java.util.TreeSet;

/** The edit-mode section index: the first letters of the apps in the edit panel. */
public class OverviewEditPanel extends TextView {
    final Launcher mLauncher;

    public OverviewEditPanel(Launcher launcher) {
        super(launcher);
        mLauncher = launcher;
        setTextColor(0xFFFFFFFF);
    }

    public void updateSectionKey() {
        TreeSet<String> keys = new TreeSet<>();
        for (AppInfo app : mLauncher.mDrawerShowApps) {
            String title = String.valueOf(app.title).trim();
            if (!title.isEmpty()) {
                keys.add(title.substring(0, 1).toUpperCase());
            }
        }
        setText(String.join(" ", keys));
    }
}
