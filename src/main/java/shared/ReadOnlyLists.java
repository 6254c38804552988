package shared;

import java.util.Collections;
import java.util.List;

/** List helpers of the provider loaders. */
public final class ReadOnlyLists {
    private ReadOnlyLists() {
    }

    /** The list as a read-only view. */
    public static List wrapList(List list) {
        return Collections.unmodifiableList(list);
    }
}
