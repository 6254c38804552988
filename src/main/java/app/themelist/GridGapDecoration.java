package app.themelist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps of a grid: the outer edges get the full spacing, the gaps between columns half from each side. */
public class GridGapDecoration extends RecyclerView.ItemDecoration {
    private final int columns;
    private final int spacing;
    private final int halfSpacing;

    public GridGapDecoration(int columns, int spacing, int halfSpacing) {
        this.columns = columns;
        this.spacing = spacing;
        this.halfSpacing = halfSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % columns;
        outRect.left = column == 0 ? spacing : halfSpacing;
        outRect.right = column == columns - 1 ? spacing : halfSpacing;
        outRect.top = position < columns ? spacing : 0;
        outRect.bottom = halfSpacing;
    }
}
