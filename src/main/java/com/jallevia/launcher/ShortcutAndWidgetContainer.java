/*
 * A grid container that takes the whole size it is offered and splits it into equal cells using
 * its CellLayout's column and row counts. Each child is measured to exactly its span of cells and
 * then placed at its cell's origin.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The children of a CellLayout, each laid out over the cells of its CellLayout.LayoutParams. */
public class ShortcutAndWidgetContainer extends ViewGroup {
    private final CellLayout mCellLayout;

    public ShortcutAndWidgetContainer(Context context, CellLayout cellLayout) {
        super(context);
        mCellLayout = cellLayout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Integer division drops the remainder: 1000 px over 3 columns gives 333 px cells and one
        // unused pixel. A count of zero would throw ArithmeticException.
        int cellW = width / mCellLayout.mCountX;
        int cellH = height / mCellLayout.mCountY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // A child spanning 2×1 with cells of 216×300 is measured at exactly 432×300.
            child.measure(MeasureSpec.makeMeasureSpec(cellW * lp.cellHSpan, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellH * lp.cellVSpan, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cell sizes are recomputed from the layout bounds rather than kept from onMeasure.
        int cellW = (r - l) / mCellLayout.mCountX;
        int cellH = (b - t) / mCellLayout.mCountY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            int left = lp.cellX * cellW;
            int top = lp.cellY * cellH;
            // Cell (2, 1) with 216×300 cells starts at left 432, top 300.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /** The child covering this cell, or null. */
    public View getChildAt(int cellX, int cellY) {
        // The lookup goes to the CellLayout's own occupancy, not to this container's child list.
        return mCellLayout.getChildAt(cellX, cellY);
    }
}
