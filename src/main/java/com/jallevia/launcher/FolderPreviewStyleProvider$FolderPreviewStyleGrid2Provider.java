/*
 * Places up to four preview icons in 2 x 2 half-size cells, each inset 8% per side (size 100,
 * index 3: 54..96 on both axes); FollowUpAnimatorListener kind 2 keeps mAnimating true while the
 * drop animates.
 */
package com.jallevia.launcher;

import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

/** Grid preview: up to four icons in 2 x 2. */
public class FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider extends FolderPreviewStyleProvider {
    @Override
    public int getMaxItems() {
        return 4;
    }

    @Override
    public void getItemRect(int index, int count, int size, RectF out) {
        gridRect(index, 2, 2, size, out);
    }

    @Override
    AnimatorListenerAdapter wrap(AnimatorListenerAdapter listener) {
        return new FollowUpAnimatorListener(2, this, listener);
    }
}
