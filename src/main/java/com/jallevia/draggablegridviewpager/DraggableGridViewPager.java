package com.jallevia.draggablegridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid whose cells can be dragged: a long press on the cell at downIndex (TaskRunnable kind 8) makes it the
 * dragged cell.
 */
public class DraggableGridViewPager extends ViewGroup {
    public boolean longPressPending;
    public int downIndex = -1;
    public int dragIndex = -1;
    public int lastTargetIndex = -1;

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lifts the dragged cell above the others. */
    public void startDrag() {
        View child = getChildAt(dragIndex);
        if (child != null) {
            child.bringToFront();
            child.setScaleX(1.2f);
            child.setScaleY(1.2f);
        }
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
