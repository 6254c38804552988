package launcher.clicks;

/** A product purchase in progress: its flow and the key reported back on failure. */
public class PurchaseHolder {
    public final PurchaseFlow flow;
    public final String key;

    public PurchaseHolder(PurchaseFlow flow, String key) {
        this.flow = flow;
        this.key = key;
    }
}
