package com.jallevia.launcher;

import android.graphics.Bitmap;
import java.util.ArrayList;

/** Widget preview images: bitmaps no longer shown go to a pool for reuse, and the pool can be emptied. */
public class WidgetPreviewLoader {
    public final ArrayList<Bitmap> mUnusedBitmaps = new ArrayList<>();

    /** A pooled bitmap of at least this size, or a new one. */
    Bitmap obtainBitmap(int width, int height) {
        synchronized (mUnusedBitmaps) {
            for (int i = 0; i < mUnusedBitmaps.size(); i++) {
                Bitmap b = mUnusedBitmaps.get(i);
                if (b != null && !b.isRecycled() && b.getWidth() >= width && b.getHeight() >= height) {
                    mUnusedBitmaps.remove(i);
                    b.eraseColor(0);
                    return b;
                }
            }
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** Recycles and drops every pooled bitmap (on the worker thread). */
    void recycleUnusedBitmaps() {
        LauncherModel.sWorker.post(new PostedStepRunnable(this, 17));
    }
}
