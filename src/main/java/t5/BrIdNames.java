package t5;

import android.util.SparseArray;

/** BR ids of the theme store module by local id; its layouts declare no variables, so only "_all" (id 0) exists. */
public final class BrIdNames {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }

    private BrIdNames() {
    }
}
