/*
 * Animator listener that acts on one target object, chosen by kind and cast from outer. On start
 * it only hides a folder icon's preview background. On end it hides views, clears a tag, finishes
 * a deferred drag, runs a Runnable or completes the workspace's switch into edit mode. On repeat
 * it resets a reorder hint's start offsets and scale, and kinds with no handler for an event fall
 * back to the adapter's empty method.
 */
package com.jallevia.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class SingleTargetAnimatorListener extends AnimatorListenerAdapter {
    // Selects which of the merged listeners this instance acts as.
    public final int kind;
    /**
     * Single target of the listener; its expected type is fixed by kind and ranges from a Cling or
     * DragLayer to a plain View or Runnable.
     */
    final Object outer;

    public SingleTargetAnimatorListener(Object outer, int kind) {
        super();
        this.kind = kind;
        this.outer = outer;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 4:
                FolderIcon folderIcon = ((FolderIcon$FolderRingAnimator) this.outer).mFolderIcon;
                // A folder with a custom icon keeps its preview background visible; a null folder
                // icon or a null background is ignored.
                if (folderIcon != null && !folderIcon.mInfo.customIcon) {
                    ImageView imageView = folderIcon.mPreviewBackground;
                    if (imageView != null) {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Cling.getScrimView((Cling) this.outer).setVisibility(View.GONE);
                return;
            case 1:
                // The tag is cleared only when the animated value ends at exactly 0f, and any
                // other final value keeps it. The animator must be a ValueAnimator producing a
                // Float, or the casts fail.
                if (((Float) ((ValueAnimator) animator).getAnimatedValue()).floatValue() == 0.0f) {
                    ((InterruptibleInOutAnimator) this.outer).setTag(null);
                }
                return;
            case 3:
                // The drag controller receives the deferred end only if a drop view was recorded;
                // the drop view is cleared in every case and the layer redrawn.
                if (DragLayer.getDropView((DragLayer) this.outer) != null) {
                    DragLayer.getDragController((DragLayer) this.outer).onDeferredEndDrag(DragLayer.getDropView((DragLayer) this.outer));
                }
                DragLayer.clearDropView((DragLayer) this.outer);
                ((DragLayer) this.outer).invalidate();
                return;
            case 5:
                super.onAnimationEnd(animator);
                ((ViewGroup) this.outer).setVisibility(View.GONE);
                return;
            case 6:
                Launcher.onHideAnimationEnd((Launcher) this.outer);
                return;
            case 7:
                ((View) this.outer).setVisibility(View.INVISIBLE);
                return;
            case 8:
                ((Runnable) this.outer).run();
                return;
            case 9:
                // The static flag is cleared before any other step, so it is false even if a later
                // step throws.
                Workspace.isStartAnimationTOEditMode = false;
                Workspace workspace = (Workspace) this.outer;
                Workspace.onEditModeAnimationEnd(workspace);
                Launcher launcher = workspace.mLauncher;
                if (!(launcher == null || launcher.mEditModePagedView == null)) {
                    // Failures while handing the drawer apps to the edit panel or updating its
                    // section keys are swallowed, so the redraw below still runs.
                    try {
                        launcher.mEditModePagedView.setApps(launcher.mDrawerShowApps);
                        workspace.mLauncher.mOverviewEditPanel.updateSectionKey();
                    } catch (Exception unused) {
                    }
                }
                // In the edit and overview states every BubbleTextView on every page is redrawn.
                if (workspace.mState == Workspace.STATE_EDIT || workspace.mState == Workspace.STATE_OVERVIEW) {
                    int pageIndex = 0;
                    while (true) {
                        if (pageIndex < workspace.getChildCount()) {
                            View page = workspace.getChildAt(pageIndex);
                            // Pages that are not CellLayouts are skipped, and within a page only
                            // BubbleTextView children are invalidated.
                            if (page instanceof CellLayout) {
                                ViewGroup shortcutsAndWidgets = ((CellLayout) page).getShortcutsAndWidgets();
                                for (int childIndex = 0; childIndex < shortcutsAndWidgets.getChildCount(); childIndex++) {
                                    View child = shortcutsAndWidgets.getChildAt(childIndex);
                                    if (child instanceof BubbleTextView) {
                                        child.invalidate();
                                    }
                                }
                            }
                            pageIndex++;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 2:
                // On each repeat the reorder hint restarts from a zero offset. Its scale is reset
                // to the folder scale for a FolderIcon and to the children scale for anything
                // else.
                CellLayout$ReorderHintAnimation cellLayout$ReorderHintAnimation = (CellLayout$ReorderHintAnimation) this.outer;
                cellLayout$ReorderHintAnimation.initDeltaX = 0.0f;
                cellLayout$ReorderHintAnimation.initDeltaY = 0.0f;
                if (cellLayout$ReorderHintAnimation.child instanceof FolderIcon) {
                    cellLayout$ReorderHintAnimation.initScale = cellLayout$ReorderHintAnimation.outer.getFolderScale();
                    return;
                } else {
                    cellLayout$ReorderHintAnimation.initScale = cellLayout$ReorderHintAnimation.outer.getChildrenScale();
                    return;
                }
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
