package results;

import android.content.Intent;

/** One app found by the app search. */
public final class SearchResult {
    public final String packageName;
    public final Intent intent;
    /** The app's name, as its row shows it. */
    public final String label;

    public SearchResult(String packageName, Intent intent, String label) {
        this.packageName = packageName;
        this.intent = intent;
        this.label = label;
    }
}
