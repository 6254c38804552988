/*
 * Writes each event name to logcat at info level under the tag StatsReporter, then sends it to
 * MobclickAgent as a counted event.
 */
package stats;

import android.content.Context;
import android.util.Log;
import com.umeng.analytics.MobclickAgent;

/** Reports app events to analytics (UMeng). */
public final class StatsReporter {
    private static final String TAG = "StatsReporter";

    private StatsReporter() {
    }

    public static void logEvent(Context context, String event) {
        Log.i(TAG, event);
        MobclickAgent.onEvent(context, event);
    }
}
