package timing;

/** Tells whether a time (milliseconds) passes a check. */
public interface TimeoutChecker {
    boolean test(long time);
}
