package com.jallevia.launcher;

import android.preference.Preference;

/** The settings screen's "folder preview background style 6" entry: picks that style for folder previews. */
public final class LauncherSetting$1 implements Preference.OnPreferenceClickListener {
    public final LauncherSetting outer;

    public LauncherSetting$1(LauncherSetting outer) {
        this.outer = outer;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        outer.getListView().post(new Cling$1(this, 13));
        return true;
    }
}
