package com.jallevia.launcher;

import android.graphics.Bitmap;

/** The work of one widget preview load: the bitmap it filled, to be returned to the pool when done with. */
public class WidgetPreviewLoadTask {
    public Bitmap mBitmapToRecycle;
}
