package com.jallevia.launcher;

import android.view.View;

/** PLACEHOLDER (helper A writes the real Folder): only the members DeferredTaskRunnable uses. */
public class Folder {
    public Launcher mLauncher;
    View mDragLayerView;

    public static View getDragLayerView(Folder folder) {
        return folder.mDragLayerView;
    }
}
