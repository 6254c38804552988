package compat;

import android.widget.Toast;

import launcher.widget.ApiLevel;

/**
 * On API 24/25 a toast shown after its window token went away throws BadTokenException from the toast's own
 * handler; patch wraps that handler so the exception is dropped (ApiLevel.fixToast does the wrapping).
 */
public final class ToastCompat {
    private ToastCompat() {
    }

    public static void patch(Toast toast) {
        ApiLevel.fixToast(toast);
    }
}
