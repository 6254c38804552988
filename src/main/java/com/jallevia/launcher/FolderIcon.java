package com.jallevia.launcher;

import com.model.x.launcher.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallevia.launcher.setting.data.SettingData;

/** A folder on the home screen: a preview of its first shortcuts over a background, its name below; a tap opens it. */
public class FolderIcon extends FrameLayout implements IconCache$ReapplyItemInfo {
    /** Space between the preview background's edge and the previewed icons. */
    public static int mPreviewBackgroundPadding;

    public final FolderInfo mInfo;
    public final ImageView mPreviewBackground;
    final Launcher mLauncher;
    final Folder mFolder;
    final FolderIcon$PreviewBackground mBackground;
    FolderPreviewStyleProvider mPreviewStyle;
    final TextView mFolderName;
    private final int mPreviewSize;
    private final RectF mItemRect = new RectF();
    private boolean mPendingUpdate;
    /** The super folder's tiles, or null for a plain folder. */
    com.jallevia.launcher.folder.FolderSuperLayout superLayout;

    FolderIcon(Launcher launcher, FolderInfo info) {
        super(launcher);
        mLauncher = launcher;
        mInfo = info;
        mPreviewSize = Utilities.pxFromDp(48, getResources().getDisplayMetrics());
        mPreviewBackgroundPadding = Utilities.pxFromDp(4, getResources().getDisplayMetrics());
        mPreviewBackground = new ImageView(launcher);
        mPreviewBackground.setId(R.id.preview_background);
        LayoutParams bgLp = new LayoutParams(mPreviewSize, mPreviewSize, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        bgLp.topMargin = Utilities.pxFromDp(8, getResources().getDisplayMetrics());
        addView(mPreviewBackground, bgLp);
        mFolderName = new TextView(launcher);
        mFolderName.setTextColor(SettingData.getDesktopIconLabelColor(launcher));
        mFolderName.setSingleLine(true);
        mFolderName.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams nameLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        nameLp.topMargin = bgLp.topMargin + mPreviewSize + Utilities.pxFromDp(4, getResources().getDisplayMetrics());
        addView(mFolderName, nameLp);
        mBackground = new FolderIcon$PreviewBackground(this);
        mFolder = new Folder(launcher, this);
        mPreviewStyle = FolderPreviewStyleProvider.forStyle(SettingData.getFolderPreviewStyle(launcher));
        setWillNotDraw(false);
        setTag(info);
        setOnClickListener(v -> mLauncher.openFolder(this));
        for (ShortcutInfo item : info.contents) {
            if (item.iconBitmap == null) {
                launcher.mIconCache.updateIconInBackground(this, item);
            }
        }
        if (info.spanX > 1 || info.spanY > 1) {
            showExpanded(info.spanX == 3 ? 1 : info.spanY == 4 ? 3 : 0);
        }
        if (SettingData.prefs(launcher).getBoolean("super_folder_" + info.id, false)) {
            // its tiles (bound with the items) take the folder's space in place of the preview and name
            superLayout = new com.jallevia.launcher.folder.FolderSuperLayout(launcher);
            addView(superLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mPreviewBackground.setVisibility(GONE);
            mFolderName.setVisibility(GONE);
        }
        onItemsChanged();
    }

    static FolderIcon fromXml(Launcher launcher, FolderInfo info) {
        return new FolderIcon(launcher, info);
    }

    public Folder getFolder() {
        return mFolder;
    }

    /** Refreshes the name, background and preview after the folder's contents or style changed. */
    public void onItemsChanged() {
        mPreviewStyle = FolderPreviewStyleProvider.forStyle(SettingData.getFolderPreviewStyle(mLauncher));
        mFolderName.setText(mInfo.title);
        setContentDescription(mInfo.title);
        mBackground.apply();
        if (expandLayout != null) {
            expandLayout.addFolder(this);
        }
        if (superLayout != null) {
            superLayout.bind(mInfo);
        }
        invalidate();
        if (mFolder.isOpen()) {
            mFolder.bind();
        }
    }

    /**
     * Adds a shortcut to this folder; the drop finishes here, or after turning to the folder's page when it is
     * on another one.
     */
    public void addItem(ShortcutInfo item) {
        mInfo.add(item);
        CellLayout layout = (CellLayout) getParent().getParent();
        Workspace workspace = mLauncher.mWorkspace;
        int[] cellXY = new int[2];
        if (mInfo.container == ItemInfo.CONTAINER_HOTSEAT || workspace.getScreenIdForPageIndex(workspace.getCurrentPage()) == mInfo.screenId) {
            new FolderDropRunnable(this, layout, workspace, mInfo, cellXY).run();
        } else {
            post(new FolderDropRunnable(this, workspace, mInfo, layout, cellXY));
        }
    }

    /** Shows this folder to the user: turns to its page if needed, then highlights it. */
    public void locate() {
        CellLayout layout = (CellLayout) getParent().getParent();
        post(new FolderSnapRunnable(this, mLauncher.mWorkspace, mInfo, layout, new int[2]));
    }

    /** A drop into the folder finished: cellXY gets the folder's cell, the preview animates in the new item. */
    public static void completeDrop(FolderIcon icon, CellLayout layout, Workspace workspace, FolderInfo info, int[] cellXY) {
        cellXY[0] = info.cellX;
        cellXY[1] = info.cellY;
        icon.mPendingUpdate = true;
        icon.mPreviewStyle.animateDrop(icon, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                icon.post(new LauncherActionRunnable(icon, 7));
            }
        });
        new FolderIcon$FolderRingAnimator(icon).animateToAcceptState();
    }

    /** The workspace reached the folder's page: cellXY gets the folder's cell and the folder is highlighted. */
    public static void completeSnap(FolderIcon icon, CellLayout layout, Workspace workspace, FolderInfo info, int[] cellXY) {
        cellXY[0] = info.cellX;
        cellXY[1] = info.cellY;
        new FolderIcon$FolderRingAnimator(icon).animateToAcceptState();
        icon.requestFocus();
    }

    /** Applies a content change that waited for an animation. */
    public static void performPendingUpdate(FolderIcon icon) {
        if (icon.mPendingUpdate) {
            icon.mPendingUpdate = false;
            icon.onItemsChanged();
        }
    }

    @Override
    public void reapplyItemInfo(ItemInfo info) {
        if (mInfo.contents.contains(info)) {
            onItemsChanged();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPreviewBackground.getWidth() == 0 || mInfo.customIcon) {
            return;
        }
        int count = Math.min(mInfo.contents.size(), mPreviewStyle.getMaxItems());
        int size = mPreviewSize - 2 * mPreviewBackgroundPadding;
        canvas.save();
        canvas.translate(mPreviewBackground.getLeft() + mPreviewBackgroundPadding, mPreviewBackground.getTop() + mPreviewBackgroundPadding);
        for (int i = 0; i < count; i++) {
            ShortcutInfo item = mInfo.contents.get(i);
            if (item.iconBitmap != null) {
                mPreviewStyle.getItemRect(i, count, size, mItemRect);
                canvas.drawBitmap(item.iconBitmap, null, mItemRect, null);
            }
        }
        canvas.restore();
    }
    /** The expanded (large) form of this folder, or null while it is a plain icon. */
    public FenriRaLayout expandLayout;

    /** Shows the folder expanded over several cells: style 0 = 2x2, 1 = 3x1, 3 = 2x4. */
    public void expandFolder(int style) {
        int spanX = style == 1 ? 3 : 2;
        int spanY = style == 0 ? 2 : style == 3 ? 4 : 1;
        if (getParent() != null) {
            // it stays within its page, on cells nothing else holds: where it is, else the page's first free ones;
            // when none are free it stays as it is
            CellLayout page = (CellLayout) getParent().getParent();
            int[] cell = {Math.max(0, Math.min(mInfo.cellX, page.mCountX - spanX)), Math.max(0, Math.min(mInfo.cellY, page.mCountY - spanY))};
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) getLayoutParams();
            lp.cellHSpan = 0; // the folder's own cell is free for it
            boolean fits = page.isRegionVacant(cell[0], cell[1], spanX, spanY) || page.findCellForSpan(cell, spanX, spanY);
            lp.cellHSpan = mInfo.spanX;
            if (!fits) {
                return;
            }
            mInfo.cellX = cell[0];
            mInfo.cellY = cell[1];
        }
        mInfo.spanX = spanX;
        mInfo.spanY = spanY;
        removeView(expandLayout);
        showExpanded(style);
        applySpan();
    }

    /** The expanded layout over the icon, with the colour or background picture chosen for this folder. */
    private void showExpanded(int style) {
        expandLayout = new FenriRaLayout(mLauncher);
        expandLayout.expandStyle = style;
        expandLayout.addFolder(this);
        expandLayout.setOnLongClickListener(v -> performLongClick());
        addView(expandLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int color = SettingData.getFenriRaBgColor(mLauncher, (int) mInfo.id);
        String background = prefs.PreferenceEditor.getInstance(mLauncher).getString("folder_expand_pref", "folder_bg_" + mInfo.id, "");
        if (color != 0) {
            expandLayout.setBackgroundColor(color);
        } else if (!background.isEmpty()) {
            expandLayout.setFolderBg(new com.google.gson.Gson().fromJson(background, com.cool.launcher.folder.FenriRaBgBean.class));
        }
    }

    /** Back to a plain one-cell folder icon. */
    public void collapseFolder() {
        removeView(expandLayout);
        expandLayout = null;
        mInfo.spanX = 1;
        mInfo.spanY = 1;
        applySpan();
    }

    private void applySpan() {
        if (getLayoutParams() instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) getLayoutParams();
            lp.cellX = mInfo.cellX;
            lp.cellY = mInfo.cellY;
            lp.cellHSpan = mInfo.spanX;
            lp.cellVSpan = mInfo.spanY;
            requestLayout();
        }
        LauncherProvider.addItem(mLauncher, mInfo);
    }

    /** Redraws the preview background of the folder (its colour follows the icons inside). */
    public void setPreviewBackground(FolderInfo info, boolean animate) {
        mPreviewBackground.invalidate();
        invalidate();
    }
}
