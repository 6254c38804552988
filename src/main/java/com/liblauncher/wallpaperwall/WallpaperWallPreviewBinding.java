package com.liblauncher.wallpaperwall;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** The wall editor's views: its root and the loading view shown while picked photos are imported. */
public final class WallpaperWallPreviewBinding {
    public final LinearLayout root;
    public final ProgressBar loadingView;

    public WallpaperWallPreviewBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView);
    }
}
