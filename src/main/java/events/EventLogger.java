package events;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Sends analytics events with a value (UMeng). */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Context context, String event, String value) {
        MobclickAgent.onEvent(context, event, value);
    }
}
