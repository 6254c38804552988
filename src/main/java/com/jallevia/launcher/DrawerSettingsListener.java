package com.jallevia.launcher;

import android.content.SharedPreferences;

/**
 * Drawer settings listener: a new drawer style recreates the launcher at once; a new drawer folder style
 * recreates it once the current frame (a folder animation, say) is done.
 */
public class DrawerSettingsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    static final String KEY_DRAWER_STYLE = "pref_drawer_bg_color_style";
    static final String KEY_DRAWER_FOLDER_STYLE = "pref_drawer_folder_style";

    public final AppsCustomizeTabHost host;

    DrawerSettingsListener(AppsCustomizeTabHost host) {
        this.host = host;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (KEY_DRAWER_STYLE.equals(key)) {
            host.post(new PostedStepRunnable(this, 2));
        } else if (KEY_DRAWER_FOLDER_STYLE.equals(key)) {
            host.post(new PostedStepRunnable(new DrawerFolderStyleChange(this), 1));
        }
    }
}
