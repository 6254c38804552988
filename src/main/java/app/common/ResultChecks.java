package app.common;

import kotlin.ResultKt;

/** Result checks of the app's coroutines. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the failure a coroutine was resumed with; a plain value passes. */
    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
