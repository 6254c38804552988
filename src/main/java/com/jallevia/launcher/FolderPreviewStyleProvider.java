package com.jallevia.launcher;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.view.View;

/**
 * How a folder icon previews its first items (setting "folder preview style": 1 fan, 2 grid 2x2, 3 grid 2x3,
 * 4 grid 3x3, 5 line, else stack). mAnimating is true while a drop animates the preview.
 */
public abstract class FolderPreviewStyleProvider {
    public boolean mAnimating;

    static FolderPreviewStyleProvider forStyle(int style) {
        switch (style) {
            case 1:
                return new FolderPreviewStyleProvider$FolderPreviewStyleFanProvider();
            case 2:
                return new FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider();
            case 3:
                return new FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider();
            case 4:
                return new FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider();
            case 5:
                return new FolderPreviewStyleProvider$FolderPreviewStyleLineProvider();
            default:
                return new FolderPreviewStyleProvider$FolderPreviewStyleStackProvider();
        }
    }

    public abstract int getMaxItems();

    /** Where item index (of count shown) sits in a preview of size x size pixels. */
    public abstract void getItemRect(int index, int count, int size, RectF out);

    /** The animator listener that keeps mAnimating set around listener. */
    abstract AnimatorListenerAdapter wrap(AnimatorListenerAdapter listener);

    /** Animates the preview after a drop (the preview pops in), then tells listener. */
    ValueAnimator animateDrop(View icon, AnimatorListenerAdapter listener) {
        ValueAnimator anim = ValueAnimator.ofFloat(0.6f, 1f);
        anim.setDuration(200);
        anim.addUpdateListener(a -> icon.invalidate());
        anim.addListener(wrap(listener));
        anim.start();
        return anim;
    }

    static void gridRect(int index, int columns, int rows, int size, RectF out) {
        float cell = Math.min(size / (float) columns, size / (float) rows);
        float left = (size - cell * columns) / 2f + (index % columns) * cell;
        float top = (size - cell * rows) / 2f + (index / columns) * cell;
        out.set(left + cell * 0.08f, top + cell * 0.08f, left + cell * 0.92f, top + cell * 0.92f);
    }
}
