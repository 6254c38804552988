/*
 * Draws up to three preview icons at 70% size along the diagonal; FollowUpAnimatorListener kind 4
 * keeps mAnimating true while the drop animates.
 */
package com.jallevia.launcher;

import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

/** Stack preview: up to three icons stacked diagonally, the first on top-left. */
public class FolderPreviewStyleProvider$FolderPreviewStyleStackProvider extends FolderPreviewStyleProvider {
    @Override
    public int getMaxItems() {
        return 3;
    }

    @Override
    public void getItemRect(int index, int count, int size, RectF out) {
        float s = size * 0.7f;
        // Several icons spread over 0 to size - s: size 100 and count 3 give 0, 15, 30, while a
        // lone icon is centred at 15.
        float offset = count > 1 ? index * (size - s) / (count - 1) : (size - s) / 2f;
        out.set(offset, offset, offset + s, offset + s);
    }

    @Override
    AnimatorListenerAdapter wrap(AnimatorListenerAdapter listener) {
        return new FollowUpAnimatorListener(4, this, listener);
    }
}
