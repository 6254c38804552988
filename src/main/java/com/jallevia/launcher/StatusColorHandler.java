package com.jallevia.launcher;

import android.view.View;
import android.view.Window;

/** Switches the status bar's icons between dark (on a light wallpaper) and light. */
public final class StatusColorHandler {
    private final Window mWindow;

    public StatusColorHandler(Window window) {
        mWindow = window;
    }

    public void updateStatusColorMode(boolean darkIcons) {
        View decor = mWindow.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
