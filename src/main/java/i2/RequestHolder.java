package i2;

/** The request an image load serves: its data key and signature. */
public class RequestHolder {
    public final DataKey key;
    public final Object signature;

    public RequestHolder(DataKey key, Object signature) {
        this.key = key;
        this.signature = signature;
    }

    /** Identifies loaded data. */
    public interface DataKey {
        int computeHash();
    }
}
