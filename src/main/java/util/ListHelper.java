/*
 * Returns true only for a non-null list with at least one element; null and empty lists both give
 * false.
 */
package util;

import java.util.List;

/** Null-safe list check. */
public final class ListHelper {
    private ListHelper() {
    }

    public static boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
