/*
 * Static helpers: checkNotNull throws a NullPointerException carrying the given message, and
 * logEvent passes events on to Analytics.
 */
package y;

import android.content.Context;
import b1.Analytics;

/** Argument checks and event logging. */
public final class Preconditions {
    /**
     * A private constructor stops instances; only the static methods are meant for use.
     */
    private Preconditions() {
    }

    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        // The argument is returned so the check can wrap an assignment or call argument in one
        // expression.
        return arg;
    }

    public static void logEvent(Context context, String event) {
        Analytics.logEvent(context, event);
    }
}
