package wrapper;

/** Wraps a value handed out by a provider. */
public class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
