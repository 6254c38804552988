package results;

import android.content.Intent;

/** One app found by the app search. */
public final class SearchResult {
    public final String packageName;
    public final Intent intent;

    public SearchResult(String packageName, Intent intent) {
        this.packageName = packageName;
        this.intent = intent;
    }
}
