package stats;

import android.content.Context;
import com.umeng.analytics.MobclickAgent;

/** Counts a user action in the app's analytics (UMeng). */
public final class EventLogger {
    private EventLogger() {
    }

    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
