/*
 * Forwards a named event and its context directly to MobclickAgent.onEvent and keeps no state.
 */
package analytics;

import android.content.Context;
import com.umeng.analytics.MobclickAgent;

/** Sends analytics events (UMeng). */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
