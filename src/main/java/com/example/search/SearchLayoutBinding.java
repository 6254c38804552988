/*
 * A hand-written ViewBinding for search_activity_layout. inflate() inflates the layout without a
 * parent, and the constructor looks up each view once by id and keeps it in a final field.
 */
package com.example.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.model.x.launcher.R;

/** Views of search_activity_layout: the query field, its clear button, history (the recent apps), hot words, top sites and results. */
public class SearchLayoutBinding implements ViewBinding {
    private final View root;
    public final View toolbar;
    public final EditText searchInput;
    public final View clearButton;
    public final android.view.ViewGroup historyView;
    public final View hotView;
    public final RecyclerView topSitesView;
    public final RecyclerView resultView;

    private SearchLayoutBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.search_toolbar);
        searchInput = root.findViewById(R.id.search_input);
        clearButton = root.findViewById(R.id.search_clear);
        historyView = root.findViewById(R.id.search_history);
        hotView = root.findViewById(R.id.search_hot);
        topSitesView = root.findViewById(R.id.top_sites);
        // findViewById returns null when an id is missing from the layout, leaving that field
        // null.
        resultView = root.findViewById(R.id.search_result);
    }

    public static SearchLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root's layout_ attributes are not
        // applied, and the caller attaches the root itself through setContentView.
        return new SearchLayoutBinding(inflater.inflate(R.layout.search_activity_layout, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
