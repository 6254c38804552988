package common;

/**
 * A pair of layers held together; kind and flag tell what the pair is for.
 */
public final class LayerPairHolder {
    private final int kind;
    private final boolean flag;
    public Object first;
    public Object second;

    public LayerPairHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
