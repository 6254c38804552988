package k6;

import android.content.ComponentName;

/** An app in the app-selection list, and whether it is ticked. */
public class AppInfo2 {
    public final ComponentName componentName;
    public final CharSequence title;
    public boolean selected;

    public AppInfo2(ComponentName componentName, CharSequence title) {
        this.componentName = componentName;
        this.title = title;
    }
}
