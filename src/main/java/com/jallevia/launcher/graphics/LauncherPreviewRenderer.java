package com.jallevia.launcher.graphics;

import android.content.Context;
import android.content.ContextWrapper;

/** Renders launcher previews; each preview runs in its own PreviewContext. */
public class LauncherPreviewRenderer {

    /** The context of one preview; onDestroy lets go of what the preview held. */
    public static class PreviewContext extends ContextWrapper {
        public boolean destroyed;

        public PreviewContext(Context base) {
            super(base);
        }

        public void onDestroy() {
            destroyed = true;
        }
    }
}
