/*
 * Places up to nine preview icons in a 3 x 3 grid of third-size cells, with index 4 in the centre
 * (size 90: 32.4..57.6 on both axes); FollowUpAnimatorListener kind 3 keeps mAnimating true while
 * the drop animates.
 */
package com.jallevia.launcher;

import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

/** Grid preview: up to nine icons in 3 x 3. */
public class FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider extends FolderPreviewStyleProvider {
    @Override
    public int getMaxItems() {
        return 9;
    }

    @Override
    public void getItemRect(int index, int count, int size, RectF out) {
        gridRect(index, 3, 3, size, out);
    }

    @Override
    AnimatorListenerAdapter wrap(AnimatorListenerAdapter listener) {
        return new FollowUpAnimatorListener(3, this, listener);
    }
}
