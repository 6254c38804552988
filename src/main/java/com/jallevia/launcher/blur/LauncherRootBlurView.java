package com.jallevia.launcher.blur;

import android.content.Context;
import android.view.View;

/** The blurred backdrop shown behind the launcher's popups. */
public class LauncherRootBlurView extends View {
    public LauncherRootBlurView(Context context) {
        super(context);
    }
}
