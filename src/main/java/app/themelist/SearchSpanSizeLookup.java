/*
 * Sets how many grid spans each cell takes. Every position takes one span except the position just
 * past the last searchThemes entry, which takes two.
 */
package app.themelist;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.ThemeSearchMainActivity;

public final class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ThemeSearchMainActivity activity;

    public SearchSpanSizeLookup(ThemeSearchMainActivity themeSearchMainActivity) {
        this.activity = themeSearchMainActivity;
    }

    @Override
    public final int getSpanSize(int position) {
        int size = this.activity.searchThemes.size();
        // With 8 themes, position 8 is the slot after them, so it gets two spans.
        if (position == size) {
            return 2;
        }
        return 1;
    }
}
