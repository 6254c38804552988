package app.task;

import android.util.SparseArray;

/**
 * BR ids of the com.da.config module by local id; its layouts declare no variables, so only "_all"
 * (id 0) exists.
 */
public final class BrIdLookup {
    public static final SparseArray<String> ids = new SparseArray<>(1);

    static {
        ids.put(0, "_all");
    }

    private BrIdLookup() {
    }
}
