package com.jallevia.launcher;

import android.widget.LinearLayout;

/** The expanded-folders layout: folders shown side by side as large icons; tapping one opens that folder. */
public class FenriRaLayout extends LinearLayout {
    final Launcher mLauncher;

    public FenriRaLayout(Launcher launcher) {
        super(launcher);
        mLauncher = launcher;
        setOrientation(HORIZONTAL);
    }

    /** Shows a folder here; a tap on it opens it. */
    public void addFolder(FolderIcon icon) {
        icon.setOnClickListener(new FenriRaClickListener(this, icon));
        addView(icon);
    }

    public static void onFolderIconClick(FenriRaLayout layout, FolderIcon icon) {
        layout.mLauncher.openFolder(icon);
    }
    /** The folder's size: 0 = 2x2, 1 = 3x1, 3 = 2x4. */
    public int expandStyle;
    /** The background image chosen from the download list. */
    public com.cool.launcher.folder.FenriRaBgBean folderBg;

    public void setFolderBg(com.cool.launcher.folder.FenriRaBgBean bean) {
        folderBg = bean;
    }
}
