package util;

import android.app.Activity;

import java.util.Collection;

/** Null-safe collection checks; the store's search screen. */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean hasItems(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /** Opens the store search on its "theme" or "wallpaper" tab. */
    public static void openSearch(Activity activity, String tab) {
        search.SearchLauncher.start(activity, tab);
    }
}
