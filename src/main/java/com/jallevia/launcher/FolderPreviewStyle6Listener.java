package com.jallevia.launcher;

import android.preference.Preference;

/** The settings screen's "folder preview background style 6" entry: picks that style for folder previews. */
public final class FolderPreviewStyle6Listener implements Preference.OnPreferenceClickListener {
    public final LauncherSetting setting;

    public FolderPreviewStyle6Listener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        setting.getListView().post(new PostedStepRunnable(this, 13));
        return true;
    }
}
