package com.jallevia.launcher;

import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

/**
 * The expanded form of a folder, over its icon: the folder's apps in a grid of its span, on the colour or background
 * picture chosen for it; tapping it opens the folder.
 */
public class FenriRaLayout extends FrameLayout {
    final Launcher mLauncher;
    private final ImageView mBackground;
    private final GridLayout mApps;

    public FenriRaLayout(Launcher launcher) {
        super(launcher);
        mLauncher = launcher;
        mBackground = new ImageView(launcher);
        mBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mApps = new GridLayout(launcher);
        addView(mApps, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    /** Shows the folder's apps here, as many as its span holds; a tap opens the folder. */
    public void addFolder(FolderIcon icon) {
        setOnClickListener(new FenriRaClickListener(this, icon));
        mApps.removeAllViews();
        mApps.setColumnCount(icon.mInfo.spanX);
        int size = Utilities.pxFromDp(40, getResources().getDisplayMetrics());
        for (int i = 0; i < Math.min(icon.mInfo.contents.size(), icon.mInfo.spanX * icon.mInfo.spanY); i++) {
            ImageView app = new ImageView(getContext());
            app.setImageBitmap(icon.mInfo.contents.get(i).iconBitmap);
            mApps.addView(app, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
    }

    /** A chosen colour takes the place of a background picture. */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        mBackground.setImageDrawable(null);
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
        com.lib.request.Request.loadPreview(mLauncher, mBackground, expandStyle == 0 ? bean.preview2 : bean.preview1, bean.previewUrl, 0);
    }
}
