/*
 * Sets how many grid spans each cell takes. Every position takes one span except the position just
 * past the last searchOthers entry, which takes two.
 */
package app.themelist;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.ThemeSearchMainActivity;

public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ThemeSearchMainActivity activity;

    public CategorySpanSizeLookup(ThemeSearchMainActivity themeSearchMainActivity) {
        this.activity = themeSearchMainActivity;
    }

    @Override
    public final int getSpanSize(int position) {
        int size = this.activity.searchOthers.size();
        // With 5 entries, position 5 is the slot after them, so it gets two spans.
        if (position == size) {
            return 2;
        }
        return 1;
    }
}
