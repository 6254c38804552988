package com.jallevia.launcher;

import android.preference.Preference;

import com.jallevia.launcher.setting.data.SettingData;

/** A folder background colour was picked: it is kept for this folder and shown on its expanded form. */
public class ColorChangeListener implements Preference.OnPreferenceChangeListener {
    private final WorkspaceQuickActionListener listener;
    private final FolderIcon icon;

    public ColorChangeListener(WorkspaceQuickActionListener listener, FolderIcon icon) {
        this.listener = listener;
        this.icon = icon;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        int color = (Integer) newValue;
        SettingData.setFenriRaBgColor(icon.getContext(), (int) icon.mInfo.id, color);
        if (icon.expandLayout != null) {
            icon.expandLayout.setBackgroundColor(color);
        }
        return true;
    }
}
