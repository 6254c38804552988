package optional;

/** A value that may be absent (null). */
public final class OptionalHolder {
    public final Object value;

    public OptionalHolder(Object value) {
        this.value = value;
    }
}
