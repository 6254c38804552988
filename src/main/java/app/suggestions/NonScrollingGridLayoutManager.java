/*
 * Grid layout manager that always reports it cannot scroll vertically, so the RecyclerView using
 * it lays out its spans without any vertical scrolling.
 */
package app.suggestions;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollingGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
