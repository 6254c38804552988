package binding;

import android.util.SparseArray;

/** BR ids of the toolbox module by local id; its layouts declare no variables, so only "_all" (id 0) exists. */
public final class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
        names.put(0, "_all");
    }

    private BrIdNames() {
    }
}
