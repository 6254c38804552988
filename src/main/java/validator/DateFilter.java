package validator;

/** Tells whether a date (time in milliseconds) is accepted. */
public interface DateFilter {
    boolean accepts(long time);
}
