/*
 * Places up to three preview icons in one row of third-size cells, centred vertically: size 90,
 * index 2 gives cell left 60, top 30, inset 8% to 62.4..87.6 by 32.4..57.6.
 */
package com.jallevia.launcher;

import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

/** Line preview: up to three icons side by side. */
public class FolderPreviewStyleProvider$FolderPreviewStyleLineProvider extends FolderPreviewStyleProvider {
    @Override
    public int getMaxItems() {
        return 3;
    }

    @Override
    public void getItemRect(int index, int count, int size, RectF out) {
        gridRect(index, 3, 1, size, out);
    }

    @Override
    AnimatorListenerAdapter wrap(AnimatorListenerAdapter listener) {
        return new StartEndAnimatorListener(5, this, listener);
    }
}
