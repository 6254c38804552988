package consumers;

/** Takes values. */
public interface ValueConsumer {
    void accept(Object value);
}
