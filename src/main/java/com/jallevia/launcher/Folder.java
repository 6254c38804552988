/*
 * Folder is the panel shown for an open FolderIcon: a rounded background, an editable name, and a
 * grid of the folder's shortcuts. The grid is one CellLayout, or a FolderPagedView once there are
 * more than 16 items. bind rebuilds that grid from mInfo.contents, and animateOpen and
 * animateClosed run the show and hide animations. mState changes only through updateState; closing
 * sets STATE_ANIMATING and then STATE_NONE. A renamed folder is saved through LauncherProvider
 * before it fades. Static accessors hand its state, opened callback and views to other classes.
 */
package com.jallevia.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** An open folder: a panel over the workspace, in the drag layer, with its name and its shortcuts in a grid. */
public class Folder extends LinearLayout {
    public static final boolean IS_IOS_FOLDER = Utilities.IS_IOS_LAUNCHER;
    /** Items that fit on one page; more are shown on pages of a FolderPagedView. */
    static final int MAX_COUNT_X = 4;
    static final int MAX_COUNT_Y = 4;
    public static final int STATE_NONE = 0;
    public static final int STATE_ANIMATING = 1;
    public static final int STATE_OPEN = 2;

    public final Launcher mLauncher;
    public final FolderInfo mInfo;
    public final FolderIcon mFolderIcon;
    public boolean isOSAppLibraryFolder;
    /**
     * After bind, exactly one of mContent and mFolderPagedView is set; the other is null.
     */
    public CellLayout mContent;
    public FolderPagedView mFolderPagedView;
    public final FolderEditText mFolderName;
    /**
     * isOpen treats every state other than STATE_NONE as open, including animating.
     */
    private int mState = STATE_NONE;
    /**
     * animateOpen only stores this; getOpenedCallback hands it out.
     */
    private Runnable mOpenedCallback;

    public Folder(Launcher launcher, FolderIcon icon) {
        super(launcher);
        mLauncher = launcher;
        mFolderIcon = icon;
        mInfo = icon.mInfo;
        setOrientation(VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xEEF5F5F5);
        bg.setCornerRadius(Utilities.pxFromDp(16, getResources().getDisplayMetrics()));
        // animateOpen fades this drawable's alpha from 0 to 255.
        setBackground(bg);
        int pad = Utilities.pxFromDp(12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        mFolderName = new FolderEditText(launcher);
        mFolderName.setSingleLine(true);
        mFolderName.setGravity(Gravity.CENTER);
        addView(mFolderName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Lays out the folder's shortcuts as icons, on one grid or on pages when there are more than fit. */
    void bind() {
        mFolderName.setText(mInfo.title);
        // Both old grids are removed and cleared first, so a rebind never leaves two grids in the
        // panel.
        if (mContent != null) {
            removeView(mContent);
        }
        if (mFolderPagedView != null) {
            removeView(mFolderPagedView);
        }
        mContent = null;
        mFolderPagedView = null;
        int count = mInfo.contents.size();
        // Columns are ceil(sqrt(count)), rows are ceil(count / columns), each clamped to 1..4.
        // Five items give 3 columns and 2 rows. Zero items still give 1x1, and 20 items give 4x4
        // split across pages.
        int countX = Math.max(1, Math.min(MAX_COUNT_X, (int) Math.ceil(Math.sqrt(count))));
        int countY = Math.max(1, Math.min(MAX_COUNT_Y, (count + countX - 1) / countX));
        int cell = Utilities.pxFromDp(80, getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(cell * countX, cell * countY);
        // Paging starts above 16 items; countX and countY are then both 4, so each page holds 16.
        if (count > MAX_COUNT_X * MAX_COUNT_Y) {
            mFolderPagedView = new FolderPagedView(getContext(), MAX_COUNT_X, MAX_COUNT_Y);
            addView(mFolderPagedView, lp);
        } else {
            mContent = new CellLayout(getContext());
            mContent.setGridSize(countX, countY);
            addView(mContent, lp);
        }
        for (int i = 0; i < count; i++) {
            ShortcutInfo item = mInfo.contents.get(i);
            // Rank is the position on its own page. With 18 items, item 17 lands on page 1 at rank
            // 1, which is cell (1,0).
            int rank = i % (countX * countY);
            CellLayout page = mContent != null ? mContent : mFolderPagedView.getPage(i / (countX * countY));
            // Index -1 appends the view, and the item's id becomes the view id.
            page.addViewToCellLayout(mLauncher.createShortcut(page, item), -1, (int) item.id,
                    new CellLayout.LayoutParams(rank % countX, rank / countX, 1, 1));
        }
    }

    /** Opens with a grow-and-fade-in animation; onOpened runs once it is open. */
    void animateOpen(Runnable onOpened) {
        mOpenedCallback = onOpened;
        // Hardware layers let the alpha and scale changes be drawn from cached layers instead of
        // redrawing the views every frame.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        mFolderName.setLayerType(LAYER_TYPE_HARDWARE, null);
        AnimatorSet set = new AnimatorSet();
        ValueAnimator bgAlpha = ValueAnimator.ofInt(0, 255);
        bgAlpha.addUpdateListener(a -> {
            if (getBackground() != null) {
                getBackground().setAlpha((Integer) a.getAnimatedValue());
            }
        });
        set.playTogether(ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f), ObjectAnimator.ofFloat(this, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.8f, 1f), bgAlpha);
        set.setDuration(200);
        set.addListener(new StartEndAnimatorListener(1, this, mLauncher));
        set.start();
    }

    /** Fades out, then leaves the drag layer and shows its folder icon again. */
    void animateClosed() {
        updateState(this, STATE_ANIMATING);
        // Compared as strings because the title need not be a String; any difference saves the
        // typed name.
        if (!mFolderName.getText().toString().equals(String.valueOf(mInfo.title))) {
            // a new name is kept
            mInfo.title = mFolderName.getText().toString();
            LauncherProvider.addItem(getContext(), mInfo);
        }
        // Fades from the current alpha, so a close during the open animation continues from where
        // it is.
        ObjectAnimator fade = ObjectAnimator.ofFloat(this, View.ALPHA, getAlpha(), 0f);
        fade.setDuration(150);
        // The task given to the listener removes the panel from the drag layer through the remover
        // task, run directly here. It then resets the state and shows and refreshes the folder
        // icon.
        fade.addListener(new StartEndAnimatorListener(null, () -> {
            new DeferredTaskRunnable(new FolderDragViewRemover(this), 0).run();
            updateState(this, STATE_NONE);
            mFolderIcon.setVisibility(VISIBLE);
            mFolderIcon.onItemsChanged();
        }));
        fade.start();
    }

    boolean isOpen() {
        // True while animating as well as when fully open.
        return mState != STATE_NONE;
    }

    static FrameLayout.LayoutParams dragLayerParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public static void announceOpened(Folder folder, String text) {
        folder.announceForAccessibility(text);
    }

    public static void updateState(Folder folder, int state) {
        folder.mState = state;
    }

    public static int getState(Folder folder) {
        return folder.mState;
    }

    public static Runnable getOpenedCallback(Folder folder) {
        return folder.mOpenedCallback;
    }

    public static View getFolderNameView(Folder folder) {
        return folder.mFolderName;
    }

    /** The view this folder adds to the drag layer. */
    public static View getDragLayerView(Folder folder) {
        // The folder itself is the view placed in the drag layer, centred by dragLayerParams.
        return folder;
    }
    /** A cell of the folder-background grid: one image. */
    public static class FolderShapeHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public android.widget.ImageView iv;

        public FolderShapeHolder(View itemView) {
            super(itemView);
        }
    }

    /** The folder's icons, page by page, row by row. */
    public java.util.ArrayList<View> getItemsInReadingOrder() {
        // Follows mInfo.contents, the same order bind uses to assign ranks, so the result runs
        // page by page and row by row. Items with no view are skipped.
        java.util.ArrayList<View> items = new java.util.ArrayList<>();
        for (ShortcutInfo item : mInfo.contents) {
            View view = mContent != null ? mContent.getShortcutsAndWidgets().findViewWithTag(item)
                    : mFolderPagedView != null ? mFolderPagedView.getViewForTag(item) : null;
            if (view != null) {
                items.add(view);
            }
        }
        return items;
    }
}
