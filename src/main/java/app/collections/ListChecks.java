/*
 * Null-safe size tests: a null list or map counts the same as an empty one, so callers need no
 * separate null check.
 */
package app.collections;

import java.util.List;

/** Null-safe list size checks. */
public final class ListChecks {
    private ListChecks() {
    }

    public static boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean hasItems(java.util.Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    /**
     * A null list gives false, as does a list of two or more.
     */
    public static boolean hasSingleItem(List<?> list) {
        return list != null && list.size() == 1;
    }
}
