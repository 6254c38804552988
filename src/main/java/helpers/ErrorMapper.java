package helpers;

import android.util.Log;

/** Logs failures the store only reports. */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static void logError(Throwable throwable) {
        Log.e("ThemeStore", "error", throwable);
    }
}
