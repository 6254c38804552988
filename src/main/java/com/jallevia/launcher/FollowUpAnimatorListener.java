/*
 * Animator listener whose start and end handling is picked by kind, with outer and postCb cast to
 * the types that kind expects. Kinds 2 to 4 set a folder preview provider's mAnimating flag for
 * the length of the animation and forward the same event to a wrapped listener. Kind 0 hides a
 * Cling and then runs a Runnable, and kind 1 posts a follow-up for a SearchRingView to its
 * CellLayout. Any other kind removes a FolderInfo from the launcher's apps view when the animation
 * ends.
 */
package com.jallevia.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FollowUpAnimatorListener extends AnimatorListenerAdapter {
    // Selects which of the merged listeners this instance acts as.
    public final int kind;
    /**
     * The object the listener acts on; its runtime type is fixed by kind, so a mismatched pair
     * fails with a ClassCastException inside the callback.
     */
    final Object outer;
    /**
     * Second argument for the chosen kind: a wrapped listener, a Runnable, a SearchRingView or a
     * FolderInfo. Only kind 1 checks it for null; kinds 0 and 2 to 4 call it directly.
     */
    final Object postCb;

    public FollowUpAnimatorListener(int kind, Object outer, Object postCb) {
        super();
        this.kind = kind;
        this.outer = outer;
        this.postCb = postCb;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Kinds 0 and 1 act only on end, so on start they reach default, which only calls the
        // adapter's empty method.
        switch (this.kind) {
            case 2:
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider) this.outer).mAnimating = true;
                ((AnimatorListenerAdapter) this.postCb).onAnimationStart(animator);
                return;
            case 3:
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider) this.outer).mAnimating = true;
                ((AnimatorListenerAdapter) this.postCb).onAnimationStart(animator);
                return;
            case 4:
                ((FolderPreviewStyleProvider$FolderPreviewStyleStackProvider) this.outer).mAnimating = true;
                ((AnimatorListenerAdapter) this.postCb).onAnimationStart(animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            // The Cling is hidden before the Runnable runs, so the Runnable already sees it GONE.
            case 0:
                ((Cling) this.outer).setVisibility(View.GONE);
                ((Runnable) this.postCb).run();
                return;
            case 1:
                final SearchRingView searchRingView = (SearchRingView) this.postCb;
                // Without a ring view nothing is posted; with one, the DeferredRunnable goes onto
                // the CellLayout's message queue instead of running inside this callback.
                if (searchRingView != null) {
                    ((CellLayout) this.outer).post(new DeferredRunnable(0, this, searchRingView));
                }
                super.onAnimationEnd(animator);
                return;
            // Animator calls onAnimationEnd after onAnimationCancel, so the flag is also cleared
            // when the animation is cancelled.
            case 2:
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider) this.outer).mAnimating = false;
                ((AnimatorListenerAdapter) this.postCb).onAnimationEnd(animator);
                return;
            case 3:
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider) this.outer).mAnimating = false;
                ((AnimatorListenerAdapter) this.postCb).onAnimationEnd(animator);
                return;
            case 4:
                ((FolderPreviewStyleProvider$FolderPreviewStyleStackProvider) this.outer).mAnimating = false;
                ((AnimatorListenerAdapter) this.postCb).onAnimationEnd(animator);
                return;
            // Any kind not listed, for example 5, lands here and treats outer as the Launcher and
            // postCb as the FolderInfo to remove.
            default:
                ((Launcher) this.outer).mAppsCustomizeContent.removeFolder((FolderInfo) this.postCb);
                return;
        }
    }
}
