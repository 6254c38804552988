/*
 * Keeps free-style data for each style id in one private SharedPreferences file. Each key is the
 * style id followed by a fixed suffix, so two styles never share a key. saveApps and loadApps are
 * a pair: the list is joined with newline separators and later split back. Writes use apply, so
 * they finish in the background.
 */
package r6;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Free-style settings per style id, in the prefs "free_style_share_pre". */
public final class FreeStyleStore {
    private FreeStyleStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("free_style_share_pre", Context.MODE_PRIVATE);
    }

    public static void saveQuickSetting(Context context, int styleId, String json) {
        // The key puts the id first, so style 3 stores its quick setting under
        // "3free_style_quick_setting".
        prefs(context).edit().putString(styleId + "free_style_quick_setting", json).apply();
    }

    /** The slot apps as flattened component names, one a line. */
    public static void saveApps(Context context, int styleId, List<String> apps) {
        prefs(context).edit().putString(styleId + "free_style_apps", TextUtils.join("\n", apps)).apply();
    }

    public static ArrayList<String> loadApps(Context context, int styleId) {
        // When nothing is saved, the default "" splits into one empty piece. The isEmpty check
        // drops it, so the result is an empty list, not null.
        String saved = prefs(context).getString(styleId + "free_style_apps", "");
        ArrayList<String> apps = new ArrayList<>();
        for (String app : saved.split("\n")) {
            if (!app.isEmpty()) apps.add(app);
        }
        return apps;
    }
}
