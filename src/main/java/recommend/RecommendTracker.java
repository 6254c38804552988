/*
 * Updates the show statistics for the recommendation held by an AppRecommendActivity, all in a
 * single editor commit.
 */
package recommend;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts how often each recommendation was shown and when last (prefs "app_recommend"). */
public final class RecommendTracker {
    private RecommendTracker() {
    }

    public static void track(com.da.config.activity.AppRecommendActivity activity) {
        String id = activity.recommendData.id;
        SharedPreferences prefs = activity.getSharedPreferences("app_recommend", Context.MODE_PRIVATE);
        // Reads the old count (0 when the key is absent), then writes count + 1 and the current
        // time together. For example, id "a" already shown twice ends with show_count_a = 3.
        prefs.edit().putInt("show_count_" + id, prefs.getInt("show_count_" + id, 0) + 1)
                .putLong("last_show_" + id, System.currentTimeMillis()).apply();
    }
}
