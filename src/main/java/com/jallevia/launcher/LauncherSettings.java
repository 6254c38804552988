package com.jallevia.launcher;

import android.net.Uri;

/** The launcher provider's tables. */
public final class LauncherSettings {
    private LauncherSettings() {
    }

    /** The home-screen items table. */
    public static final class Favorites {
        public static final Uri CONTENT_URI = Uri.parse("content://com.model.x.launcher.settings/favorites");

        private Favorites() {
        }
    }
}
