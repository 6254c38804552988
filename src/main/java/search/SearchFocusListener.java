/*
 * Copies the focus state of the watched view onto the search box's selected state, so selected
 * styling follows focus.
 */
package search;

import android.view.View;

import com.liveeffectlib.search.SearchActivity;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchActivity activity;

    public SearchFocusListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.searchBox.setSelected(hasFocus);
    }
}
