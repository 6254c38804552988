package layer;

/** Holds the object an apply result refreshes. */
public class LayerPairHolder {
    public Object target;

    public LayerPairHolder(Object target) {
        this.target = target;
    }
}
