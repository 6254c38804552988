/*
 * Saves each frame widget's photo names as one newline-joined string under "paths_<widgetId>" in
 * private prefs, and splits the string back on load. A widget with nothing saved loads with an
 * empty list.
 */
package bb;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/** Keeps each frame widget's CropState in the prefs "rahmen_widget". */
public class CropStateStore {
    private final SharedPreferences prefs;

    public CropStateStore(Context context) {
        prefs = context.getSharedPreferences("rahmen_widget", Context.MODE_PRIVATE);
    }

    public CropState load(int widgetId) {
        CropState state = new CropState(widgetId);
        String saved = prefs.getString("paths_" + widgetId, "");
        if (!saved.isEmpty()) {
            // The -1 limit keeps trailing empty entries, so "a\n" loads as two slots rather than
            // one.
            state.paths = new ArrayList<>(Arrays.asList(saved.split("\n", -1)));
        }
        return state;
    }

    public void save(CropState state) {
        prefs.edit().putString("paths_" + state.widgetId, TextUtils.join("\n", state.paths)).apply();
    }
}
