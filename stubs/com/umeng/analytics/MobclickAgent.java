package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the UMeng analytics SDK's MobclickAgent (the served SDK's Android bytecode fails the JVM's
 * verifier, so it can't run here). Events and error reports go to the log only; nothing is sent.
 */
public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + " " + label);
    }

    public static void reportError(Context context, String error) {
        Log.w(TAG, "error " + error);
    }

    public static void reportError(Context context, Throwable error) {
        Log.w(TAG, "error", error);
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "kill process");
    }
}
