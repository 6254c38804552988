package com.jallevia.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame drawn around a widget being resized, in the drag layer. Once it is laid out it snaps onto the
 * widget's bounds.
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
        post(new Launcher38(this, snapAction()));
    }

    /** The Launcher38 action that snaps this kind of frame. */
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
