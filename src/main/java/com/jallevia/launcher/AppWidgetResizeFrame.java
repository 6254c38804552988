package com.jallevia.launcher;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame drawn around a widget being resized, in the drag layer. Once it is laid out it snaps onto the
 * widget's bounds; its right and bottom edges resize the widget.
 */
public class AppWidgetResizeFrame extends FrameLayout {
    private static final long SNAP_DURATION = 150L;
    final View mWidgetView;
    final DragLayer mDragLayer;
    private final int mBorderPadding;

    public AppWidgetResizeFrame(Context context, View widgetView, DragLayer dragLayer) {
        super(context);
        mWidgetView = widgetView;
        mDragLayer = dragLayer;
        mBorderPadding = Utilities.pxFromDp(4, getResources().getDisplayMetrics());
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Utilities.pxFromDp(2, getResources().getDisplayMetrics()), 0xFF33B5E5);
        border.setCornerRadius(mBorderPadding);
        setBackground(border);
        post(new LauncherActionRunnable(this, snapAction()));
        // the frame follows its widget's size and goes with it
        widgetView.addOnLayoutChangeListener(mFollowWidget);
        widgetView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // after the pass: the drag layer may be detaching its own children (the Launcher closing)
                mDragLayer.post(() -> mDragLayer.removeView(AppWidgetResizeFrame.this));
            }
        });
    }

    // after the widget's layout pass: a size set inside it would wait for the next one
    private final OnLayoutChangeListener mFollowWidget = (v, l, t, r, b, oldL, oldT, oldR, oldB) -> post(() -> snapToWidget(true));

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mWidgetView.removeOnLayoutChangeListener(mFollowWidget);
    }

    /** The smallest span the widget may take. */
    Point minSpan() {
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) mWidgetView.getTag();
        return new Point(info.minSpanX, info.minSpanY);
    }

    private boolean mResizeX;
    private boolean mResizeY;
    private float mDownX;
    private float mDownY;
    private int mStartSpanX;
    private int mStartSpanY;

    /**
     * Dragging the right or bottom edge resizes the widget by whole cells, no smaller than its minimum span and no
     * further than its page; the new span is stored when the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        CellLayout page = (CellLayout) mWidgetView.getParent().getParent();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) mWidgetView.getLayoutParams();
        ItemInfo info = (ItemInfo) mWidgetView.getTag();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int edge = 6 * mBorderPadding;
            mResizeX = ev.getX() >= getWidth() - edge;
            mResizeY = ev.getY() >= getHeight() - edge;
            mDownX = ev.getX();
            mDownY = ev.getY();
            mStartSpanX = lp.cellHSpan;
            mStartSpanY = lp.cellVSpan;
            return mResizeX || mResizeY;
        }
        Point min = minSpan();
        if (mResizeX) {
            int span = mStartSpanX + Math.round((ev.getX() - mDownX) / Math.max(1, page.getCellWidth()));
            lp.cellHSpan = info.spanX = Math.max(min.x, Math.min(page.mCountX - lp.cellX, span));
        }
        if (mResizeY) {
            int span = mStartSpanY + Math.round((ev.getY() - mDownY) / Math.max(1, page.getCellHeight()));
            lp.cellVSpan = info.spanY = Math.max(min.y, Math.min(page.mCountY - lp.cellY, span));
        }
        mWidgetView.requestLayout();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            LauncherProvider.addItem(getContext(), info);
        }
        return true;
    }

    /** The LauncherActionRunnable action that snaps this kind of frame. */
    int snapAction() {
        return 1;
    }

    /** Puts the frame on the widget's bounds (in drag-layer coordinates) with a border around them. */
    public void snapToWidget(boolean animate) {
        Rect bounds = new Rect(0, 0, mWidgetView.getWidth(), mWidgetView.getHeight());
        mDragLayer.offsetDescendantRectToMyCoords(mWidgetView, bounds);
        int width = bounds.width() + 2 * mBorderPadding;
        int height = bounds.height() + 2 * mBorderPadding;
        float x = bounds.left - mBorderPadding;
        float y = bounds.top - mBorderPadding;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(width, height);
        }
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
        if (animate) {
            animate().x(x).y(y).setDuration(SNAP_DURATION);
        } else {
            setX(x);
            setY(y);
        }
    }
}
