package callback;

/** A callback run later, once. */
public interface PendingCallback {
    void invoke();
}
