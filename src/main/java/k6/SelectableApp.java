package k6;

import android.content.ComponentName;

/** An app in the app-selection list, and whether it is ticked. */
public class SelectableApp {
    public final ComponentName componentName;
    public final CharSequence title;
    public boolean selected;

    public SelectableApp(ComponentName componentName, CharSequence title) {
        this.componentName = componentName;
        this.title = title;
    }
}
