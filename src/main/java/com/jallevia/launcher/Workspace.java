/*
 * Keeps the home-screen pages as CellLayout children placed side by side, each tied to a screen id
 * by sharing its index with mScreenOrder. Touch handling tells a horizontal page drag from a
 * vertical swipe. A drag snaps to a page, may open the sidebar or app library at the ends, and a
 * vertical swipe hands over to the Launcher. The class also builds the long-press quick-action
 * menu, tidies a page after a shake, and places shortcuts both on a page and in the model.
 * mLauncher must be set before touch input, quick actions or shortcut adding are used.
 */
package com.jallevia.launcher;

import android.content.Context;
import com.model.x.launcher.R;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;

/** The home screen's pages (CellLayouts, one per screen id), side by side; a horizontal swipe turns the page. */
public class Workspace extends ViewGroup {
    /**
     * Values for mState; isInOverviewMode compares against STATE_OVERVIEW, and enterEditMode sets
     * STATE_EDIT.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_EDIT = 1;
    public static final int STATE_OVERVIEW = 5;
    /** The "swipe down" home gesture is on. */
    public static boolean mSwipeGestureOn;

    public Launcher mLauncher;
    public int mState = STATE_NORMAL;
    public static boolean isStartAnimationTOEditMode;
    /**
     * Entry i is the screen id of child page i; getOrCreateScreen appends to both together, so
     * every indexOf lookup depends on the two staying in the same order.
     */
    final ArrayList<Long> mScreenOrder = new ArrayList<>();
    /**
     * Page index, kept in [0, childCount - 1] by snapToPage; the scroll offset is always this
     * times the width.
     */
    private int mCurrentPage;
    /**
     * Finger-down point, recorded on ACTION_DOWN by both onInterceptTouchEvent and onTouchEvent;
     * moves and the final swipe are measured from it.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Set once vertical travel passes the slop before horizontal travel does; while set, page
     * scrolling is suppressed and the release is treated as a vertical swipe.
     */
    private boolean mVertical;
    private boolean mDragging;
    /**
     * Distance in pixels, already scaled for screen density, that a finger must travel before a
     * move counts as a drag.
     */
    private final int mTouchSlop;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The page for this screen id, made and appended when there is none yet. */
    public CellLayout getOrCreateScreen(long screenId) {
        // The indexOf lookup compares Long values. With order [3, 7], id 7 gives child 1, and id 9
        // appends a new page as child 2, making the order [3, 7, 9].
        int index = mScreenOrder.indexOf(screenId);
        if (index >= 0) {
            return (CellLayout) getChildAt(index);
        }
        CellLayout page = new CellLayout(getContext());
        DynamicGrid grid = LauncherAppState.getInstance(getContext()).getDynamicGrid();
        // With no grid available, the page keeps CellLayout's own default size.
        if (grid != null) {
            page.setGridSize(grid.numColumns, grid.numRows);
        }
        // The id is added to the list at the same time as the view, so the new child's index maps
        // to this id.
        mScreenOrder.add(screenId);
        addView(page);
        return page;
    }

    public CellLayout getScreenWithId(long screenId) {
        int index = mScreenOrder.indexOf(screenId);
        // An id that has no page gives null.
        return index < 0 ? null : (CellLayout) getChildAt(index);
    }

    public long getScreenIdForPageIndex(int index) {
        // Out-of-range indexes give -1 rather than throwing.
        return index >= 0 && index < mScreenOrder.size() ? mScreenOrder.get(index) : -1;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public CellLayout getCurrentCellLayout() {
        // With no pages, getChildAt returns null, and callers such as tidyByShakeLeftUp check for
        // that.
        return (CellLayout) getChildAt(mCurrentPage);
    }

    public void snapToPage(int page) {
        // Clamps before scrolling. With 3 pages, 5 becomes 2 and -1 becomes 0. With no pages, min
        // gives -1 and max lifts it to 0. Page 2 at width 1080 scrolls to x = 2160.
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        scrollTo(mCurrentPage * getWidth(), 0);
    }

    /** Turns to the page of this screen id, then runs r. */
    public void snapToScreenId(long screenId, Runnable r) {
        // An unknown id leaves the current page as it is, but r is still posted.
        int index = mScreenOrder.indexOf(screenId);
        if (index >= 0) {
            snapToPage(index);
        }
        if (r != null) {
            // Posting runs r on a later pass of the UI thread, after this call returns.
            post(r);
        }
    }

    public static void onEditModeAnimationEnd(Workspace workspace) {
        // Clears the flag that enterEditMode sets. The field is static, so the change applies to
        // every Workspace.
        workspace.isStartAnimationTOEditMode = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes from the specs and gives every page exactly the workspace's own size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Page i spans x from i*width to (i+1)*width. At width 1080, page 2 covers 2160 to
            // 3240.
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        // The scroll is re-applied after layout so the current page stays in view when the width
        // changes.
        scrollTo(mCurrentPage * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A new gesture resets both flags, so a previous swipe cannot carry over.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
            mVertical = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
            mVertical = true;
        }
        // Once either flag is set, the child views stop getting events and onTouchEvent takes over
        // the gesture.
        return mDragging || mVertical;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // a finger held on an empty part of the page opens the launcher menu (the Launcher's long-click listener)
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Straight-line distance: with a slop of 24, a move of (15, 20) covers 25 and
                // cancels the pending long press.
                if (Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) {
                    cancelLongPress();
                }
                if (!mVertical) {
                    // The page follows the finger. On page 1 at width 1080, moving from x = 500 to
                    // x = 300 scrolls to 1080 + 200 = 1280.
                    scrollTo((int) (mCurrentPage * getWidth() + mDownX - ev.getX()), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelLongPress();
                setPressed(false);
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Treated as vertical when the flag is set, or when dy beats both the slop and dx.
                // For example, dx 10 and dy -200 with slop 24 is vertical. The launcher screens
                // open only on ACTION_UP, and this branch returns without snapping.
                if (mVertical || Math.abs(dy) > Math.max(mTouchSlop, Math.abs(dx))) {
                    // Swipe up opens all apps; swipe down opens the control centre when that gesture is on, else the notification centre.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy < 0) {
                        mLauncher.showAllApps();
                    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSwipeGestureOn) {
                        mLauncher.showControlCenter();
                    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        mLauncher.showNotificationCenter();
                    }
                    mVertical = false;
                    return true;
                }
                // The threshold is a quarter of the width, 270 px at 1080. A rightward dx of 300
                // on page 0 opens the sidebar, and snapToPage(-1) below is then clamped back to 0.
                if (mCurrentPage == 0 && dx > getWidth() / 4f && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Past the first page lies the sidebar.
                    mLauncher.showSidebar();
                }
                // The mirror case at the last page; the snap below is clamped to that page.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx < -getWidth() / 4f && mCurrentPage == getChildCount() - 1) {
                    mLauncher.showAppLibrary(); // past the last page
                }
                // Moves one page when the drag passes a quarter of the width, otherwise snaps
                // back. On page 1 at width 1080, dx -400 goes to page 2, and dx 200 stays on page
                // 1.
                snapToPage(Math.abs(dx) > getWidth() / 4f ? mCurrentPage + (dx < 0 ? 1 : -1) : mCurrentPage);
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Shrinks the pages into edit mode; the edit panel fills once the animation ends. */
    public void enterEditMode() {
        // mState and the flag change before the animation starts, so callers see edit mode right
        // away. The listener passed to animate() receives the animation's end.
        mState = STATE_EDIT;
        isStartAnimationTOEditMode = true;
        // Scales to 85% over 250 ms around the view's pivot.
        animate().scaleX(0.85f).scaleY(0.85f).setDuration(250).setListener(new SingleTargetAnimatorListener(this, 9));
    }

    /** After a shake: the current page's items move up and left into the first free cells, keeping their order. */
    public void tidyByShakeLeftUp() {
        CellLayout page = getCurrentCellLayout();
        if (page == null) {
            return;
        }
        ShortcutAndWidgetContainer container = page.getShortcutsAndWidgets();
        // The children are copied out first, because removeAllViews below empties the container.
        ArrayList<View> children = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            children.add(container.getChildAt(i));
        }
        // Row-major order: sort by cellY, then cellX. Items at (x, y) = (2,0), (0,1), (1,0) come
        // out as (1,0), (2,0), (0,1).
        children.sort((a, b) -> {
            CellLayout.LayoutParams la = (CellLayout.LayoutParams) a.getLayoutParams();
            CellLayout.LayoutParams lb = (CellLayout.LayoutParams) b.getLayoutParams();
            return la.cellY != lb.cellY ? la.cellY - lb.cellY : la.cellX - lb.cellX;
        });
        container.removeAllViews();
        int[] cell = new int[2];
        for (View child : children) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // Looks for a free cell for the item's own span. When none is found, the item keeps
            // its old cell.
            if (page.findCellForSpan(cell, lp.cellHSpan, lp.cellVSpan)) {
                lp.cellX = cell[0];
                lp.cellY = cell[1];
            }
            container.addView(child, lp);
            // Only the in-memory ItemInfo gets the new cell; this method writes nothing to
            // LauncherProvider.
            if (child.getTag() instanceof ItemInfo) {
                ((ItemInfo) child.getTag()).cellX = lp.cellX;
                ((ItemInfo) child.getTag()).cellY = lp.cellY;
            }
        }
    }
    /** The quick-action menu last opened on a home-screen item. */
    public com.jallevia.launcher.widget.QuickAction mQuickAction;

    public long getIdForScreen(CellLayout layout) {
        int index = indexOfChild(layout);
        // A layout that is not one of the pages gives -1.
        return index < 0 ? -1 : mScreenOrder.get(index);
    }

    public int getPageIndexForScreenId(long screenId) {
        // -1 when no page has this id.
        return mScreenOrder.indexOf(screenId);
    }

    /** The page holding this item view, or null (a view inside a folder). */
    public CellLayout getParentCellLayoutForView(View v) {
        // Only the pages are searched, so a view in the dock also gives null.
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            if (page.getShortcutsAndWidgets().indexOfChild(v) >= 0) {
                return page;
            }
        }
        return null;
    }

    /** Items with a clock register for time ticks; this launcher keeps none, so nothing to drop. */
    public void removeTimeTickObserver(long screenId, View v) {
    }

    /** Places the shortcut's icon on this page at (x, y), stores it in the model and returns the icon. */
    public View addApplicationShortcutWithReturn(ShortcutInfo info, CellLayout target, long container, long screenId, int x, int y) {
        // The shared model is scanned under sBgLock. When another ItemInfo already has this id,
        // this one gets a fresh id so the two are stored separately.
        synchronized (LauncherModel.sBgLock) {
            for (ItemInfo other : LauncherModel.allItems()) {
                if (other != info && other.id == info.id) {
                    // a copy of an item still in place: it is stored as an item of its own
                    info.id = LauncherModel.newItemId();
                }
            }
        }
        // Position and container are set before the view is created and stored, so the layout, the
        // model list and the provider row get the same values.
        info.container = container;
        info.screenId = screenId;
        info.cellX = x;
        info.cellY = y;
        View view = mLauncher.createShortcut(target, info);
        // Added as a 1x1 cell at (x, y), with the item id narrowed to int as the child id.
        target.addViewToCellLayout(view, -1, (int) info.id, new CellLayout.LayoutParams(x, y, 1, 1));
        synchronized (LauncherModel.sBgLock) {
            // The contains check stops the same info from being listed twice when it is added
            // again.
            if (!LauncherModel.sBgWorkspaceItems.contains(info)) {
                LauncherModel.sBgWorkspaceItems.add(info);
            }
        }
        LauncherProvider.addItem(mLauncher, info);
        return view;
    }

    /**
     * -1 means no extra page is pending.
     */
    private long mExtraScreenId = -1;

    /** Appends an empty page; false when one is already pending. */
    public boolean addExtraEmptyScreen() {
        if (mExtraScreenId >= 0) {
            return false;
        }
        // The new id is one past the largest existing id, or 0 when there are no screens. For ids
        // [0, 1, 5], it is 6.
        long id = 0;
        for (long screen : mScreenOrder) {
            id = Math.max(id, screen + 1);
        }
        mExtraScreenId = id;
        getOrCreateScreen(id);
        return true;
    }

    /** The pending empty page becomes a real screen. */
    public void commitExtraEmptyScreen() {
        // Only clears the pending marker; the page itself stays in place.
        mExtraScreenId = -1;
    }

    public Folder getOpenFolder() {
        return mLauncher.getOpenFolder();
    }

    public boolean isInOverviewMode() {
        return mState == STATE_OVERVIEW;
    }

    public void enterOverviewMode(boolean animated) {
        mLauncher.overviewModeWithAddEdit();
    }

    public CellLayout getCurrentDropLayout() {
        return getCurrentCellLayout();
    }

    public int getPageNearestToCenterOfScreen() {
        // Rounds the scroll to the nearest page: scrollX 1700 at width 1080 is 1.57, which becomes
        // 2. A zero width falls back to mCurrentPage to avoid dividing by zero.
        return getWidth() == 0 ? mCurrentPage : Math.round(getScrollX() / (float) getWidth());
    }

    public int getNextPage() {
        // snapToPage moves at once, with no running scroll animation, so the next page is the
        // current one.
        return mCurrentPage;
    }

    /** The item view whose tag is this info, on any page. */
    public View getViewForTag(Object tag) {
        for (int i = 0; i < getChildCount(); i++) {
            ShortcutAndWidgetContainer container = ((CellLayout) getChildAt(i)).getShortcutsAndWidgets();
            for (int j = 0; j < container.getChildCount(); j++) {
                // Matches the tag by identity, not equals(). The dock is not searched.
                if (container.getChildAt(j).getTag() == tag) {
                    return container.getChildAt(j);
                }
            }
        }
        return null;
    }

    public static IconCache getIconCache(Workspace workspace) {
        return workspace.mLauncher.mIconCache;
    }

    public static DragController getDragController(Workspace workspace) {
        return DragLayer.getDragController(workspace.mLauncher.mDragLayer);
    }

    /** The on-screen rect of the item the quick-action menu belongs to. */
    public static android.graphics.Rect getAnchorRect(Workspace workspace) {
        // Filled by showQuickAction; it keeps the last anchor until the next menu is opened.
        return workspace.mAnchorRect;
    }

    final android.graphics.Rect mAnchorRect = new android.graphics.Rect();

    /** A long-press on a home-screen item: its quick-action menu, with the entries that fit the item. */
    public boolean showQuickAction(View v) {
        // A view without an ItemInfo tag gets no menu, and false tells the caller the long press
        // was not handled.
        if (!(v.getTag() instanceof ItemInfo)) {
            return false;
        }
        ItemInfo info = (ItemInfo) v.getTag();
        DropTarget.DragObject dragObject = new DropTarget.DragObject(info);
        // The item's on-screen bounds, used to place the menu.
        v.getGlobalVisibleRect(mAnchorRect);
        mQuickAction = new com.jallevia.launcher.widget.QuickAction(getContext(), dragObject, mAnchorRect, v,
                new WorkspaceQuickActionListener(this, info, v, dragObject));
        // Passes true when no live wallpaper is set.
        mQuickAction.updateBackgroundColor(!Utilities.isLiveWallpaper(getContext()));
        if (info instanceof FolderInfo) {
            addQuickItem(112, R.string.qa_rename_folder);
            addQuickItem(105, R.string.qa_edit_icon);
            addQuickItem(108, R.string.qa_folder_settings);
            addQuickItem(110, R.string.qa_dissolve_folder);
            // An expanded folder, one whose expandLayout is set, gets its colour, background and
            // collapse entries. Any other folder gets only the expand entry.
            if (v instanceof FolderIcon && ((FolderIcon) v).expandLayout != null) {
                addQuickItem(124, R.string.qa_folder_color);
                addQuickItem(125, R.string.qa_folder_background);
                addQuickItem(123, R.string.qa_collapse_folder);
            } else {
                addQuickItem(120, R.string.qa_expand_folder);
            }
        } else if (info instanceof LauncherAppWidgetInfo) {
            int widgetId = ((LauncherAppWidgetInfo) info).appWidgetId;
            addQuickItem(104, R.string.qa_resize);
            addQuickItem(105, R.string.qa_edit_widget);
            addQuickItem(108, R.string.qa_widget_settings);
            // Some entries appear only for specific appWidgetId values.
            if (widgetId == 8090) {
                addQuickItem(109, R.string.clock_settings_title);
            }
            if (widgetId == 8032) {
                addQuickItem(126, R.string.qa_reset_widget);
            }
            if (widgetId == 8094 || widgetId == 8103) {
                // the widgets that draw in the chosen colour
                addQuickItem(127, R.string.qa_color_hub);
            }
        } else {
            addQuickItem(101, R.string.qa_app_info);
            addQuickItem(105, R.string.qa_edit_icon);
            addQuickItem(106, R.string.share_app_title);
            addQuickItem(113, R.string.parallel_space_title);
            addQuickItem(114, R.string.qa_hide_app);
            // An item in the dock gets the dock-gestures entry; every other item gets the
            // move-to-position entries.
            if (info.container == ItemInfo.CONTAINER_HOTSEAT) {
                addQuickItem(107, R.string.dock_gestures_title);
            } else {
                addQuickItem(115, R.string.qa_move_first);
                addQuickItem(116, R.string.qa_move_second);
                addQuickItem(117, R.string.qa_move_last);
            }
            addQuickItem(119, R.string.qa_locate);
            addQuickItem(103, R.string.qa_uninstall);
        }
        // Every item type ends with these two entries, after its own entries.
        addQuickItem(102, R.string.qa_remove);
        addQuickItem(111, R.string.qa_overview);
        mQuickAction.show();
        // A drag is armed only for 1x1 items sitting on a page or in the dock. A 2x2 widget or a
        // view inside a folder gets the menu only.
        if (info.spanX == 1 && info.spanY == 1 && (getParentCellLayoutForView(v) != null || mLauncher.mHotseat.getShortcutsAndWidgets().indexOfChild(v) >= 0)) {
            getDragController(this).armDrag(v);
        }
        return true;
    }

    private void addQuickItem(int id, int titleRes) {
        // Every entry uses the same icon drawable, and the last argument is always false.
        mQuickAction.addItem(id, R.drawable.qm_action, titleRes, false);
    }

    /** The item containers of every page and of the dock. */
    public java.util.ArrayList<ShortcutAndWidgetContainer> getAllShortcutAndWidgetContainers() {
        // The pages come in page order, with the dock's container last, so the list holds
        // childCount + 1 entries.
        java.util.ArrayList<ShortcutAndWidgetContainer> containers = new java.util.ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            containers.add(((CellLayout) getChildAt(i)).getShortcutsAndWidgets());
        }
        containers.add(mLauncher.mHotseat.getShortcutsAndWidgets());
        return containers;
    }
}
