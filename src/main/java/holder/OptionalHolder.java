package holder;

/** Holds a value that may be null. */
public class OptionalHolder {
    public final Object value;

    public OptionalHolder(Object value) {
        this.value = value;
    }
}
