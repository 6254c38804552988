package com.jallevia.launcher.util;

import android.util.Log;

/** The launcher's log switch: messages below level are not logged. */
public final class Slog {
    public static int level = Log.INFO;

    private Slog() {
    }
}
