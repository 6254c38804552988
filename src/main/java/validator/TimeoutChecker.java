package validator;

/** Tells whether a date (time in milliseconds) is accepted. */
public interface TimeoutChecker {
    boolean accepts(long time);
}
