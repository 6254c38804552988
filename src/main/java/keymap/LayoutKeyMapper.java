package keymap;

import android.util.Log;

/** Reports a message a resource list request got back instead of a list. */
public final class LayoutKeyMapper {
    private LayoutKeyMapper() {
    }

    public static void map(String message) {
        Log.w("Request", message);
    }
}
