/*
 * Static helpers that log failures as warnings with their stack trace and other messages as info,
 * both under one tag.
 */
package logging;

import android.util.Log;

/** Logs the outcome of resource requests. */
public final class RequestLog {
    private static final String TAG = "Request";

    private RequestLog() {
    }

    public static void handleError(Throwable throwable) {
        Log.w(TAG, "request failed", throwable);
    }

    public static void handleMessage(String message) {
        Log.i(TAG, message);
    }
}
