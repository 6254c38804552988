package base;

/** A failed outcome in place of a value: it carries what was thrown. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
