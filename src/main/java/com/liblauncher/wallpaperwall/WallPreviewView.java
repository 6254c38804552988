package com.liblauncher.wallpaperwall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The wall's preview area; its model records whether the photo list changed since the wall was set. */
public class WallPreviewView extends FrameLayout {
    public final WallModel model = new WallModel();

    public WallPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
