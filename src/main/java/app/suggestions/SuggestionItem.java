/*
 * Holds one suggested app: its shortcut, label, name string and a drawable made from its bitmap.
 * All fields are final and set in the constructor, which builds a new drawable for each item.
 */
package app.suggestions;

import android.graphics.Bitmap;

import com.jallevia.launcher.FastBitmapDrawable;
import com.jallevia.launcher.ShortcutInfo;

public final class SuggestionItem {

    public final CharSequence label;
    public final String packageName;

    public final FastBitmapDrawable icon;

    public final ShortcutInfo info;

    public SuggestionItem(ShortcutInfo info, CharSequence label, String packageName, Bitmap bitmap) {
        this.info = info;
        this.label = label;
        this.packageName = packageName;
        this.icon = new FastBitmapDrawable(bitmap);
    }

}
