/*
 * Animator listener that runs start, cancel and end steps chosen by kind, with outer and postCb
 * cast to the types that kind expects. Kind 1 drives a folder opening: on start it hides an
 * iOS-style folder icon, announces the grid size and moves the folder to STATE_ANIMATING, and on
 * end it opens the folder, runs its opened callback and sets up focus, a first-run cling and the
 * toolbox ring. Kind 0 hides a Cling then runs a Runnable, and kind 2 wraps two optional
 * Runnables. Kinds 3 to 5 mark a folder preview provider as animating and forward to a wrapped
 * listener, and kind 6 removes a control center panel from its container.
 */
package com.jallevia.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.model.x.launcher.R;

final class StartEndAnimatorListener extends AnimatorListenerAdapter {
    // Selects which of the merged listeners this instance acts as.
    public final int kind;
    /**
     * Main target of the chosen kind; for kind 2 it holds the end Runnable.
     */
    final Object outer;
    /**
     * Second argument of the chosen kind; for kind 2 it holds the start Runnable and for kind 1
     * the Launcher.
     */
    final Object postCb;

    public StartEndAnimatorListener(int kind, Object outer, Object postCb) {
        super();
        this.kind = kind;
        this.outer = outer;
        this.postCb = postCb;
    }

    /**
     * Either Runnable may be null, since each is checked before it runs; onStart is stored in
     * postCb and onEnd in outer.
     */
    public StartEndAnimatorListener(Runnable onStart, Runnable onEnd) {
        super();
        this.kind = 2;
        this.postCb = onStart;
        this.outer = onEnd;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                Folder folder = (Folder) outer;
                // The folder icon is hidden only for iOS-style folders that are
                // not the app library folder.
                if (!folder.isOSAppLibraryFolder && Folder.IS_IOS_FOLDER) {
                    folder.mFolderIcon.setVisibility(View.INVISIBLE);
                }
                // The announced text carries the grid's X and Y counts, taken from the paged view
                // when there is one and from mContent otherwise; for a 4 by 4 paged grid the
                // format receives 4 and 4.
                if (folder.mFolderPagedView != null) {
                    Folder.announceOpened(folder, folder.mFolderPagedView.getContext().getString(R.string.folder_opened, new Object[]{Integer.valueOf(folder.mFolderPagedView.mGridCountX), Integer.valueOf(folder.mFolderPagedView.mGridCountY)}));
                } else {
                    Folder.announceOpened(folder, String.format(folder.getContext().getString(R.string.folder_opened), new Object[]{Integer.valueOf(folder.mContent.mCountX), Integer.valueOf(folder.mContent.mCountY)}));
                }
                // The state is STATE_ANIMATING while opening, and onAnimationEnd moves it to STATE_OPEN.
                Folder.updateState(folder, Folder.STATE_ANIMATING);
                // Alpha 0 makes the background invisible at the start of the opening; a folder
                // without a background skips this step.
                if (folder.getBackground() != null) {
                    folder.getBackground().setAlpha(0);
                    return;
                }
                return;
            case 2:
                super.onAnimationStart(animator);
                if (postCb != null) {
                    ((Runnable) postCb).run();
                    return;
                }
                return;
            case 3:
                ((FolderPreviewStyleProvider$FolderPreviewStyleFanProvider) outer).mAnimating = true;
                ((AnimatorListenerAdapter) postCb).onAnimationStart(animator);
                return;
            case 4:
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider) outer).mAnimating = true;
                ((AnimatorListenerAdapter) postCb).onAnimationStart(animator);
                return;
            case 5:
                ((FolderPreviewStyleProvider$FolderPreviewStyleLineProvider) outer).mAnimating = true;
                ((AnimatorListenerAdapter) postCb).onAnimationStart(animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            // Kind 6 removes the panel on cancel, and because Animator calls onAnimationEnd after
            // a cancel, the default branch of onAnimationEnd then runs its removal for this kind
            // too.
            case 6:
                Launcher.getControlCenterContainer(((ControlCenterHelper) this.outer).launcher).removeView((ControlCenterPanel) this.postCb);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((Cling) this.outer).setVisibility(View.GONE);
                ((Runnable) this.postCb).run();
                return;
            case 1:
                Folder folder = (Folder) this.outer;
                // The folder becomes STATE_OPEN before the opened callback runs, so the callback
                // sees an open folder.
                Folder.updateState(folder, Folder.STATE_OPEN);
                if (Folder.getOpenedCallback(folder) != null) {
                    Folder.getOpenedCallback(folder).run();
                }
                Launcher launcher = (Launcher) this.postCb;
                if (!Utilities.IS_IOS_LAUNCHER) {
                    // Outside iOS mode, a first-run cling that is shown gets layered with its
                    // scrim at the back, the folder above it and the cling on top.
                    Cling cling = launcher.showFirstRunFoldersCling();
                    if (cling != null) {
                        cling.bringScrimToFront();
                        folder.bringToFront();
                        cling.bringToFront();
                    }
                    if (folder.mFolderPagedView != null) {
                        CellLayout currentCellLayout = folder.mFolderPagedView.getCurrentCellLayout();
                        if (currentCellLayout != null) {
                            // Focus goes to the item in cell (0, 0) of the current page, or of
                            // mContent when there is no paged view, and is skipped when that cell
                            // is empty.
                            View childAt = currentCellLayout.mShortcutsAndWidgets.getChildAt(0, 0);
                            if (childAt != null) {
                                childAt.requestFocus();
                            }
                        }
                    } else {
                        View childAt = ((CellLayout) folder.mContent).mShortcutsAndWidgets.getChildAt(0, 0);
                        if (childAt != null) {
                            childAt.requestFocus();
                        }
                    }
                    // LAYER_TYPE_NONE drops the layers used during the animation.
                    folder.setLayerType(View.LAYER_TYPE_NONE, null);
                    Folder.getFolderNameView(folder).setLayerType(View.LAYER_TYPE_NONE, null);
                }
                // removeToolboxTip is called only for toolbox folders, since the &&
                // short-circuits, and the ring view is added only when it returns true.
                if (folder.mInfo.isToolboxfolder && launcher.removeToolboxTip()) {
                    if (folder.mFolderPagedView != null) {
                        CellLayout currentCellLayout2 = folder.mFolderPagedView.getCurrentCellLayout();
                        if (currentCellLayout2 != null) {
                            currentCellLayout2.addRingViewToCellLayoutAndAnimation();
                            return;
                        }
                        return;
                    } else if (folder.mContent != null) {
                        folder.mContent.addRingViewToCellLayoutAndAnimation();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 2:
                super.onAnimationEnd(animator);
                // super runs first, then the end Runnable held in outer, if one was given.
                if (this.outer != null) {
                    ((Runnable) this.outer).run();
                    return;
                }
                return;
            case 3:
                ((FolderPreviewStyleProvider$FolderPreviewStyleFanProvider) this.outer).mAnimating = false;
                ((AnimatorListenerAdapter) this.postCb).onAnimationEnd(animator);
                return;
            case 4:
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider) this.outer).mAnimating = false;
                ((AnimatorListenerAdapter) this.postCb).onAnimationEnd(animator);
                return;
            case 5:
                ((FolderPreviewStyleProvider$FolderPreviewStyleLineProvider) this.outer).mAnimating = false;
                ((AnimatorListenerAdapter) this.postCb).onAnimationEnd(animator);
                return;
            default:
                // Any kind other than 0 to 5 ends here, including kind 6, with outer cast to
                // ControlCenterHelper and postCb to the panel to remove.
                Launcher.getControlCenterContainer(((ControlCenterHelper) this.outer).launcher).removeView((ControlCenterPanel) this.postCb);
                return;
        }
    }
}
