/*
 * Sets item offsets for a grid so cells in each column get matching gaps, using the span index in
 * staggered grids and position modulo spanCount otherwise.
 */
package app.themelist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A view without a position (e.g. one being removed) keeps its offsets untouched.
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // spanCount must be set to a positive value before layout; zero makes this modulo throw
        // ArithmeticException.
        int column = childAdapterPosition % this.spanCount;
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // widthDifference is zero or negative. With width 1080, spacing 30 and 3 spans it is 350 -
        // 360 = -10, giving left insets 30, 20, 10 and right insets 0, 10, 20 for columns 0 to 2.
        int widthDifference = ((recyclerView.getMeasuredWidth() - this.spacing) / this.spanCount) - (recyclerView.getMeasuredWidth() / this.spanCount);
        int space = this.spacing;
        int left = space + (column * widthDifference);
        int halfSpace = space / 2;
        rect.set(left, childAdapterPosition >= this.spanCount ? halfSpace : space, space - left, space / 2);
    }
}
