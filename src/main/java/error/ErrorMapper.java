package error;

import base.FailureResult;

/** Turns a thrown error into a failed outcome value. */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static Object createFailure(Throwable throwable) {
        return new FailureResult(throwable);
    }
}
