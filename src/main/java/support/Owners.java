package support;

import java.util.Map;
import java.util.WeakHashMap;

/** One object per owner, created on first request. */
public final class Owners {
    private static final Map<kb.f_2, Object> OWNED = new WeakHashMap<>();

    private Owners() {
    }

    public static synchronized Object getOrCreate(kb.f_2 owner) {
        Object value = OWNED.get(owner);
        if (value == null) {
            value = new Object();
            OWNED.put(owner, value);
        }
        return value;
    }
}
