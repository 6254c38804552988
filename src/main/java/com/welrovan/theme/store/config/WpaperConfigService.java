package com.welrovan.theme.store.config;

import android.content.Context;

import com.jallevia.launcher.LauncherApplication;

/** The wallpaper store's config as last kept (labels under "data"); null before one was fetched. */
public final class WpaperConfigService {
    static final String KEY_CONFIG = "wallpaper_config_json";

    private WpaperConfigService() {
    }

    public static String cachedJson() {
        return LauncherApplication.getContext().getSharedPreferences(ThemeConfigService.PREF_FILE, Context.MODE_PRIVATE)
                .getString(KEY_CONFIG, null);
    }
}
