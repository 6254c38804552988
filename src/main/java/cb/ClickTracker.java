package cb;

import android.content.Context;
import b1.Analytics;

/** An analytics event sent when a ripple button's tap completes. */
public class ClickTracker {
    public final String event;

    public ClickTracker(String event) {
        this.event = event;
    }

    public static void track(ClickTracker tracker, Context context) {
        Analytics.logEvent(context, tracker.event);
    }
}
