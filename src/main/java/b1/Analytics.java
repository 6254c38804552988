/*
 * Forwards a named analytics event to UMeng's MobclickAgent through one static helper that keeps
 * no state.
 */
package b1;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Sends analytics events (UMeng). */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
