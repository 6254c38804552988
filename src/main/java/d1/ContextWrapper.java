package d1;

import android.content.Context;

/** Wraps the context a LauncherHelper was built with. */
public class ContextWrapper extends android.content.ContextWrapper {
    public ContextWrapper(Context base) {
        super(base);
    }
}
