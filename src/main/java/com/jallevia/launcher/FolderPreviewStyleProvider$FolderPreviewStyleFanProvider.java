package com.jallevia.launcher;

import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

/** Fan preview: up to three icons fanned out, each a little to the right of the one before. */
public class FolderPreviewStyleProvider$FolderPreviewStyleFanProvider extends FolderPreviewStyleProvider {
    @Override
    public int getMaxItems() {
        return 3;
    }

    @Override
    public void getItemRect(int index, int count, int size, RectF out) {
        float s = size * 0.6f;
        float step = count > 1 ? (size - s) / (count - 1) : 0;
        float left = count > 1 ? index * step : (size - s) / 2f;
        float top = (size - s) / 2f + (index == 1 ? -size * 0.05f : 0);
        out.set(left, top, left + s, top + s);
    }

    @Override
    AnimatorListenerAdapter wrap(AnimatorListenerAdapter listener) {
        return new StartEndAnimatorListener(3, this, listener);
    }
}
