package layer;

/** Holds the object an apply result refreshes. */
public class RefreshTargetHolder {
    public Object target;

    public RefreshTargetHolder(Object target) {
        this.target = target;
    }
}
