package com.jallevia.draggablegridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.click.TaskRunnable;

/**
 * A grid whose cells can be dragged: a long press on the cell at downIndex (TaskRunnable kind 8) makes it the
 * dragged cell.
 */
public class DraggableGridViewPager extends ViewGroup {
    public boolean longPressPending;
    public int downIndex = -1;
    public int dragIndex = -1;
    public int lastTargetIndex = -1;
    /** Turns a held press into a drag (TaskRunnable kind 8). */
    private final Runnable mLongPress = new TaskRunnable(this, 8);

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lifts the dragged cell above the others. */
    public void startDrag() {
        View child = getChildAt(dragIndex);
        if (child != null) {
            child.setTranslationZ(8f);
            child.setScaleX(1.2f);
            child.setScaleY(1.2f);
        }
    }

    /** A press on a cell starts the long-press wait; lifting the finger ends the wait or drops the dragged cell. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downIndex = indexAt((int) event.getX(), (int) event.getY());
                if (downIndex < 0) {
                    return false;
                }
                longPressPending = true;
                postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                longPressPending = false;
                removeCallbacks(mLongPress);
                View dragged = getChildAt(dragIndex);
                if (dragged != null) {
                    dragged.setTranslationZ(0f);
                    dragged.setScaleX(1f);
                    dragged.setScaleY(1f);
                }
                dragIndex = -1;
                downIndex = -1;
                return true;
            default:
                return true;
        }
    }

    private int indexAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int columns = Math.max(1, (int) Math.ceil(Math.sqrt(count)));
        int size = (r - l) / columns;
        for (int i = 0; i < count; i++) {
            int left = (i % columns) * size;
            int top = (i / columns) * size;
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
