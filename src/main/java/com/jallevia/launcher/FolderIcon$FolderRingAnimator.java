/*
 * Plays a one-off scale pulse on the folder icon, from 1 to 1.2 and back over 300ms, and returns
 * the started animator. Two listeners are attached: a SingleTargetAnimatorListener in mode 4, and
 * a StartEndAnimatorListener whose task makes the preview background visible again.
 */
package com.jallevia.launcher;

import android.animation.ValueAnimator;
import android.view.View;

/** Pulses a folder icon's preview when something drops into it; its background hides meanwhile. */
public class FolderIcon$FolderRingAnimator {
    public final FolderIcon mFolderIcon;

    public FolderIcon$FolderRingAnimator(FolderIcon folderIcon) {
        mFolderIcon = folderIcon;
    }

    ValueAnimator animateToAcceptState() {
        ValueAnimator anim = ValueAnimator.ofFloat(1f, 1.2f, 1f);
        anim.setDuration(300);
        anim.addUpdateListener(a -> {
            float scale = (Float) a.getAnimatedValue();
            mFolderIcon.setScaleX(scale);
            mFolderIcon.setScaleY(scale);
        });
        anim.addListener(new SingleTargetAnimatorListener(this, 4));
        anim.addListener(new StartEndAnimatorListener(null, () -> mFolderIcon.mPreviewBackground.setVisibility(View.VISIBLE)));
        anim.start();
        return anim;
    }
}
