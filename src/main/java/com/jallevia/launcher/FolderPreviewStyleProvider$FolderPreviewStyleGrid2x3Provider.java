/*
 * Places up to six preview icons in two columns of three rows; cells are size/3, so the two
 * columns are centred horizontally (size 90, index 3: cell left 45, top 30, inset to 47.4..72.6 by
 * 32.4..57.6).
 */
package com.jallevia.launcher;

import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

/** Grid preview: up to six icons, two columns of three. */
public class FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider extends FolderPreviewStyleProvider {
    @Override
    public int getMaxItems() {
        return 6;
    }

    @Override
    public void getItemRect(int index, int count, int size, RectF out) {
        gridRect(index, 2, 3, size, out);
    }

    @Override
    AnimatorListenerAdapter wrap(AnimatorListenerAdapter listener) {
        return new StartEndAnimatorListener(4, this, listener);
    }
}
