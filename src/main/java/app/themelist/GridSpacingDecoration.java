/*
 * Adds spacing around grid cells. Items at even positions get a full gap on the left and items at
 * odd positions get a full gap on the right, with half gaps on the inner side and below.
 */
package app.themelist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final SpacingConfig spacingConfig;

    public GridSpacingDecoration(SpacingConfig spacingConfig) {
        this.spacingConfig = spacingConfig;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int childAdapterPosition = parent.getChildAdapterPosition(view);
        final int decorationSize = spacingConfig.spacing;
        final int half = decorationSize / 2;
        // Even positions are treated as the left column and odd positions as the right, which
        // matches a two-column layout. Items in the first spanCount positions get no top gap. For
        // example, spacing 20 gives position 0 the offsets (20, 0, 10, 10) and position 3 the
        // offsets (10, 10, 20, 10).
        if (childAdapterPosition % 2 == 0) {
            outRect.set(
                    decorationSize,
                    childAdapterPosition >= spacingConfig.spanCount ? half : 0,
                    half,
                    half);
        } else {
            outRect.set(
                    half,
                    childAdapterPosition >= spacingConfig.spanCount ? half : 0,
                    decorationSize,
                    half);
        }
    }
}
