package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** One page of the grid (or the dock): a fixed number of cells that hold icons and widgets. */
public class CellLayout extends ViewGroup {
    public int mCountX = DynamicGrid.DEFAULT_COLUMNS;
    public int mCountY = DynamicGrid.DEFAULT_ROWS;
    public final ShortcutAndWidgetContainer mShortcutsAndWidgets;
    private float mFadeProgress;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context, this);
        addView(mShortcutsAndWidgets);
    }

    public void setGridSize(int countX, int countY) {
        mCountX = countX;
        mCountY = countY;
        requestLayout();
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    public int getCellWidth() {
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / mCountX;
    }

    public int getCellHeight() {
        return (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / mCountY;
    }

    /** Adds the view at its LayoutParams' cell; false when that cell is outside the grid. */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams lp) {
        if (lp.cellX < 0 || lp.cellY < 0 || lp.cellX + lp.cellHSpan > mCountX || lp.cellY + lp.cellVSpan > mCountY) {
            return false;
        }
        child.setId(childId);
        mShortcutsAndWidgets.addView(child, index, lp);
        return true;
    }

    public View getChildAt(int cellX, int cellY) {
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            View child = mShortcutsAndWidgets.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (cellX >= lp.cellX && cellX < lp.cellX + lp.cellHSpan && cellY >= lp.cellY && cellY < lp.cellY + lp.cellVSpan) {
                return child;
            }
        }
        return null;
    }

    public boolean isOccupied(int cellX, int cellY) {
        return getChildAt(cellX, cellY) != null;
    }

    /** Whether the spanX x spanY cells from x, y lie on the page and hold nothing. */
    public boolean isRegionVacant(int x, int y, int spanX, int spanY) {
        for (int i = x; i < x + spanX; i++) {
            for (int j = y; j < y + spanY; j++) {
                if (i >= mCountX || j >= mCountY || isOccupied(i, j)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The first vacant cell, row by row, into out; false when the page is full. */
    public boolean findCellForSpan(int[] out, int spanX, int spanY) {
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (isRegionVacant(x, y, spanX, spanY)) {
                    out[0] = x;
                    out[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    /** The cell under a dragged icon: its outline fades in there and out once the drag leaves (the tag is that cell). */
    final InterruptibleInOutAnimator mDragOutline = new InterruptibleInOutAnimator(150);
    private final android.graphics.Paint mCellPaint = new android.graphics.Paint();

    {
        mDragOutline.getAnimator().addUpdateListener(a -> invalidate());
        setWillNotDraw(false);
    }

    void visualizeDropLocation(int[] cell) {
        if (cell == null) {
            mDragOutline.animateOut();
        } else if (!java.util.Arrays.equals(cell, (int[]) mDragOutline.getTag())) {
            mDragOutline.setTag(cell.clone());
            mDragOutline.animateIn();
        }
    }

    /** While an icon is carried the cells show, fading out (mFadeProgress) after the drop; the drop cell is outlined. */
    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        int w = getCellWidth();
        int h = getCellHeight();
        mCellPaint.setStyle(android.graphics.Paint.Style.FILL);
        mCellPaint.setColor(0x33FFFFFF);
        mCellPaint.setAlpha((int) (0x33 * mFadeProgress));
        for (int x = 0; mFadeProgress > 0 && x < mCountX; x++) {
            for (int y = 0; y < mCountY; y++) {
                canvas.drawRect(getPaddingLeft() + x * w + 4, getPaddingTop() + y * h + 4, getPaddingLeft() + (x + 1) * w - 4, getPaddingTop() + (y + 1) * h - 4, mCellPaint);
            }
        }
        int[] cell = (int[]) mDragOutline.getTag();
        if (cell != null) {
            mCellPaint.setStyle(android.graphics.Paint.Style.STROKE);
            mCellPaint.setStrokeWidth(4);
            mCellPaint.setColor(0xFFFFFFFF);
            mCellPaint.setAlpha((int) (255 * (Float) mDragOutline.getAnimator().getAnimatedValue()));
            canvas.drawRect(getPaddingLeft() + cell[0] * w, getPaddingTop() + cell[1] * h, getPaddingLeft() + (cell[0] + 1) * w, getPaddingTop() + (cell[1] + 1) * h, mCellPaint);
        }
        super.dispatchDraw(canvas);
    }

    public static float getFadeProgress(CellLayout layout) {
        return layout.mFadeProgress;
    }

    public static void setFadeProgress(CellLayout layout, float progress) {
        layout.mFadeProgress = progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        mShortcutsAndWidgets.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mShortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    /** Where a child sits: its cell and span. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(int cellX, int cellY, int spanX, int spanY) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = spanX;
            this.cellVSpan = spanY;
        }
    }

    /** Scale of the folder icons and of the other children on this page. */
    float mFolderScale = 1f;
    float mChildrenScale = 1f;

    public float getFolderScale() {
        return mFolderScale;
    }

    public float getChildrenScale() {
        return mChildrenScale;
    }

    /** Points out the first item with a ring that grows, fades and then goes away. */
    public void addRingViewToCellLayoutAndAnimation() {
        SearchRingView ring = new SearchRingView(getContext());
        mShortcutsAndWidgets.addView(ring, new LayoutParams(0, 0, 1, 1));
        ring.setScaleX(0.5f);
        ring.setScaleY(0.5f);
        ring.animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(800).setListener(new FollowUpAnimatorListener(1, this, ring));
    }
    /** The first vacant cell into pos; false when the page is full. */
    public boolean getVacantCell(int[] pos) {
        return findCellForSpan(pos, 1, 1);
    }

    /** Item views live in the shortcuts-and-widgets container. */
    @Override
    public void removeView(View view) {
        if (mShortcutsAndWidgets.indexOfChild(view) >= 0) {
            mShortcutsAndWidgets.removeView(view);
        } else {
            super.removeView(view);
        }
    }
}
