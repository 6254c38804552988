/*
 * Runs the drag of a home-screen icon inside the drag layer. armDrag marks the long-pressed view,
 * and onInterceptTouchEvent starts the drag once a later move passes the touch slop: it draws the
 * view into a floating ImageView and hides the original. onTouchEvent then picks the dock or the
 * current page under the finger, works out the cell, rocks any icon there as a folder hint, and
 * calls drop on up or cancel. The fields hold the state of one drag; a null mDragView means no
 * drag is running.
 */
package com.jallevia.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.model.x.launcher.R;

/**
 * Moves home-screen icons. A long-pressed icon (its quick-action menu open) that then moves past the touch slop is
 * lifted into the drag layer; where the finger lifts it moves to an empty cell, joins the icon there in a new folder
 * or goes into the folder there. Ends drags: a drop whose end was deferred until its animation finished removes the
 * dragged view then.
 */
public class DragController {
    private final DragLayer mDragLayer;
    /**
     * How far a finger must move from its down point before an armed view is lifted; it is also
     * the sideways size of the folder hint's rock.
     */
    private final int mTouchSlop;
    /**
     * The long-pressed view. armDrag sets it, and it is cleared on each down and whenever the
     * gesture ends without a drag.
     */
    private View mArmedView;
    private ImageView mDragView;
    private float mDownX;
    private float mDownY;
    /**
     * Where the finger grabbed the view, measured from the view's top-left corner, so the floating
     * copy keeps that point under the finger.
     */
    private float mOffsetX;
    private float mOffsetY;
    /**
     * The layout that currently shows the drop outline, so the outline can be cleared when the
     * finger crosses to another layout.
     */
    private CellLayout mOutlineLayout;
    private View mHintView;
    private CellLayout$ReorderHintAnimation mReorderHint;

    DragController(DragLayer dragLayer) {
        mDragLayer = dragLayer;
        mTouchSlop = ViewConfiguration.get(dragLayer.getContext()).getScaledTouchSlop();
    }

    /**
     * A null view, or one that is already detached, is left alone.
     */
    public void onDeferredEndDrag(View dragView) {
        if (dragView != null && dragView.getParent() instanceof ViewGroup) {
            ((ViewGroup) dragView.getParent()).removeView(dragView);
        }
    }

    private final java.util.ArrayList<DropTarget> mDropTargets = new java.util.ArrayList<>();

    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }

    /** The long-pressed item view may be dragged until its touch ends. */
    void armDrag(View view) {
        mArmedView = view;
    }

    boolean onInterceptTouchEvent(MotionEvent ev) {
        // Watches for a drag start only while no drag runs; once a drag has started, every event
        // is intercepted and goes to onTouchEvent.
        if (mDragView == null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A new gesture disarms any earlier view, so armDrag has to be called after the
                // down, during the press.
                mArmedView = null;
                mDownX = ev.getX();
                mDownY = ev.getY();
            } else if (action == MotionEvent.ACTION_MOVE && mArmedView != null
                    && Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) {
                startDrag();
            } else if (action != MotionEvent.ACTION_MOVE) {
                // Up, cancel or any other action that is not a move ends the chance to drag in
                // this gesture.
                mArmedView = null;
            }
        }
        return mDragView != null;
    }

    private Launcher launcher() {
        return (Launcher) mDragLayer.getContext();
    }

    private void startDrag() {
        Launcher launcher = launcher();
        // The quick-action menu that the long press opened closes as the drag begins.
        launcher.mWorkspace.mQuickAction.dismiss();
        View source = mArmedView;
        // createBitmap rejects a zero width or height, so a view that has not been measured still
        // gives a 1x1 bitmap.
        Bitmap snapshot = Bitmap.createBitmap(Math.max(1, source.getWidth()), Math.max(1, source.getHeight()), Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(snapshot));
        Rect from = rectOf(source);
        // Example: a down at x 130 over an icon whose left edge is at 100 gives an offset of 30; a
        // move to x 300 then places the copy at 270.
        mOffsetX = mDownX - from.left;
        mOffsetY = mDownY - from.top;
        mDragView = new ImageView(launcher);
        mDragView.setImageBitmap(snapshot);
        mDragLayer.addView(mDragView, new FrameLayout.LayoutParams(snapshot.getWidth(), snapshot.getHeight()));
        mDragView.setX(from.left);
        mDragView.setY(from.top);
        // The original view stays in its cell, invisible, until the drop decides where it goes.
        source.setVisibility(View.INVISIBLE);
        // the cells of every page and of the dock show while an icon is carried
        for (CellLayout layout : layouts(launcher)) {
            CellLayout.setFadeProgress(layout, 1f);
            layout.invalidate();
        }
    }

    /** Where the item view is, in the drag layer (its frame: an icon's text scrolls its own content). */
    private Rect rectOf(View view) {
        Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        mDragLayer.offsetDescendantRectToMyCoords((View) view.getParent(), rect);
        return rect;
    }

    /**
     * Every workspace child is taken to be a CellLayout, and the dock is added last.
     */
    private static java.util.ArrayList<CellLayout> layouts(Launcher launcher) {
        java.util.ArrayList<CellLayout> layouts = new java.util.ArrayList<>();
        for (int i = 0; i < launcher.mWorkspace.getChildCount(); i++) {
            layouts.add((CellLayout) launcher.mWorkspace.getChildAt(i));
        }
        layouts.add(launcher.mHotseat);
        return layouts;
    }

    boolean onTouchEvent(MotionEvent ev) {
        if (mDragView == null) {
            return false;
        }
        Launcher launcher = launcher();
        CellLayout dock = launcher.mHotseat;
        Rect dockRect = new Rect(0, 0, dock.getWidth(), dock.getHeight());
        mDragLayer.offsetDescendantRectToMyCoords(dock, dockRect);
        // The dock is chosen when the finger is inside its bounds in drag-layer coordinates;
        // otherwise the current page is.
        CellLayout layout = dockRect.contains((int) ev.getX(), (int) ev.getY()) ? dock : launcher.mWorkspace.getCurrentCellLayout();
        Rect cellRect = new Rect(0, 0, layout.getCellWidth(), layout.getCellHeight());
        mDragLayer.offsetDescendantRectToMyCoords(layout.getShortcutsAndWidgets(), cellRect);
        // Example: with a cell 100 wide starting at x 0, a finger at 250 gives column floor(2.5) =
        // 2; if mCountX is 2 this is clamped to 1, and a finger left of the grid gives 0.
        // Math.max(1, ...) guards against a zero cell size.
        int[] cell = {
            Math.max(0, Math.min(layout.mCountX - 1, (int) Math.floor((ev.getX() - cellRect.left) / Math.max(1, cellRect.width())))),
            Math.max(0, Math.min(layout.mCountY - 1, (int) Math.floor((ev.getY() - cellRect.top) / Math.max(1, cellRect.height()))))
        };
        // cellRect now covers the chosen cell, in drag-layer coordinates.
        cellRect.offset(cell[0] * cellRect.width(), cell[1] * cellRect.height());
        View over = layout.getChildAt(cell[0], cell[1]);
        // The dragged view's own cell counts as empty.
        if (over == mArmedView) {
            over = null;
        }
        if (mOutlineLayout != null && mOutlineLayout != layout) {
            mOutlineLayout.visualizeDropLocation(null);
        }
        mOutlineLayout = layout;
        // The hint restarts only when the view under the finger changes, not on every move. A
        // finger in the left half of the cell shifts the icon by -mTouchSlop, one in the right
        // half by +mTouchSlop.
        if (over != mHintView) {
            if (mReorderHint != null) {
                mReorderHint.cancel();
            }
            // the icon under the finger rocks towards it: a drop there puts both in one folder
            mReorderHint = over == null ? null : new CellLayout$ReorderHintAnimation(layout, over, (ev.getX() < cellRect.centerX() ? -mTouchSlop : mTouchSlop), 0);
            if (mReorderHint != null) {
                mReorderHint.animate();
            }
            mHintView = over;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            mDragView.setX(ev.getX() - mOffsetX);
            mDragView.setY(ev.getY() - mOffsetY);
            layout.visualizeDropLocation(cell);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mReorderHint != null) {
                mReorderHint.cancel();
            }
            mReorderHint = null;
            mHintView = null;
            layout.visualizeDropLocation(null);
            // A cancel passes the dragged view itself as the target, and drop sends that back to
            // its own cell.
            drop(launcher, layout, action == MotionEvent.ACTION_UP ? over : mArmedView, cell, cellRect);
        }
        // Every event is consumed while a drag runs.
        return true;
    }

    /** Puts the carried icon where it was dropped; the floating copy then flies onto its place. */
    private void drop(Launcher launcher, CellLayout layout, View over, int[] cell, Rect cellRect) {
        View source = mArmedView;
        ItemInfo info = (ItemInfo) source.getTag();
        // Shows the original view again once the copy has landed. A folder drop sets this to null,
        // because the view is not put back.
        callback.PendingCallback onComplete = () -> source.setVisibility(View.VISIBLE);
        // Empty cell: the view moves into it, and the item's container, screen (-1 in the dock)
        // and cell are updated before the provider stores it.
        if (over == null) {
            ((ViewGroup) source.getParent()).removeView(source);
            boolean dock = layout == launcher.mHotseat;
            info.container = dock ? ItemInfo.CONTAINER_HOTSEAT : ItemInfo.CONTAINER_DESKTOP;
            info.screenId = dock ? -1 : launcher.mWorkspace.getIdForScreen(layout);
            info.cellX = cell[0];
            info.cellY = cell[1];
            layout.addViewToCellLayout(source, -1, (int) info.id, new CellLayout.LayoutParams(cell[0], cell[1], 1, 1));
            LauncherProvider.addItem(launcher, info);
        } else if (over != source && info instanceof ShortcutInfo && (over instanceof FolderIcon || over.getTag() instanceof ShortcutInfo)) {
            FolderIcon folder = over instanceof FolderIcon ? (FolderIcon) over : createFolder(launcher, layout, over);
            ((ViewGroup) source.getParent()).removeView(source);
            LauncherModel.deleteItem(info);
            folder.addItem((ShortcutInfo) info);
            LauncherProvider.addItem(launcher, info);
            onComplete = null;
        } else {
            // nothing takes it there: back to its own cell
            cellRect.set(rectOf(source));
        }
        // The floating copy flies to cellRect, which is the new cell, or the original one when
        // nothing took the item.
        mDragLayer.animateViewIntoPosition(mDragView, cellRect, onComplete);
        for (CellLayout page : layouts(launcher)) {
            // Posts one runnable to each page and to the dock, the same set of layouts that showed
            // their cells when the drag began.
            page.post(new LauncherActionRunnable(page, 5));
        }
        // Clearing these ends the drag, so later touches are no longer intercepted.
        mDragView = null;
        mArmedView = null;
    }

    /** The icon under the drop and the dropped one become a folder in that icon's place. */
    private static FolderIcon createFolder(Launcher launcher, CellLayout layout, View over) {
        ShortcutInfo first = (ShortcutInfo) over.getTag();
        FolderInfo folder = new FolderInfo();
        folder.id = LauncherModel.newItemId();
        folder.title = launcher.getString(R.string.folder_name);
        // The new folder takes over the first icon's container, screen and cell.
        folder.container = first.container;
        folder.screenId = first.screenId;
        folder.cellX = first.cellX;
        folder.cellY = first.cellY;
        // The icon's view leaves its cell before the folder is bound, which frees the cell for the
        // folder's view.
        layout.removeView(over);
        LauncherModel.deleteItem(first);
        folder.add(first);
        // The folder is added to the shared item list while holding sBgLock.
        synchronized (LauncherModel.sBgLock) {
            LauncherModel.sBgWorkspaceItems.add(folder);
        }
        LauncherProvider.addItem(launcher, folder);
        LauncherProvider.addItem(launcher, first);
        launcher.bindItem(folder);
        // This depends on bindItem having put the folder's view into that cell before it returns.
        return (FolderIcon) layout.getChildAt(folder.cellX, folder.cellY);
    }
}
