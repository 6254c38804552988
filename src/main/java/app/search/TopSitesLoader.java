package app.search;

import com.example.search.SearchActivity;

/** Loads the search page's top sites from TopSites.txt (TaskRunnable kind 25). */
public class TopSitesLoader {
    public final SearchActivity activity;

    public TopSitesLoader(SearchActivity activity) {
        this.activity = activity;
    }
}
