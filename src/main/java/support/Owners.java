/*
 * Hands out one distinct Object per owner, kept in a WeakHashMap so an entry can go once its owner
 * is otherwise unreachable.
 */
package support;

import java.util.Map;
import java.util.WeakHashMap;

/** One object per owner, created on first request. */
public final class Owners {
    private static final Map<kb.Owner, Object> OWNED = new WeakHashMap<>();

    private Owners() {
    }

    /**
     * Synchronized because WeakHashMap is not thread-safe. Repeated calls with the same owner
     * return the same object.
     */
    public static synchronized Object getOrCreate(kb.Owner owner) {
        Object value = OWNED.get(owner);
        if (value == null) {
            value = new Object();
            OWNED.put(owner, value);
        }
        return value;
    }
}
