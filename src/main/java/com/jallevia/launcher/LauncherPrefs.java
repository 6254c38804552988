package com.jallevia.launcher;

import android.content.Context;

import com.google.gson.Gson;
import com.jallevia.launcher.dialog.Config;
import com.jallevia.launcher.setting.data.SettingData;

import config.IconPackConfig;

/** The icon theme settings of the launcher, read from its SharedPreferences. */
public final class LauncherPrefs {
    /** The icon shape the launcher draws (the theme_icon_shape preference, without its trailing ";"). */
    static final String KEY_ICON_SHAPE = "theme_icon_shape";
    /** The icon pack customisation in use (Gson of IconPackConfig). */
    static final String KEY_ICON_PACK_CONFIG = "theme_icon_pack_config";

    private final Context mContext;

    LauncherPrefs(Context context) {
        mContext = context;
    }

    /** The page the shape/decoration sheet last showed. */
    public String getColorIconShape() {
        return SettingData.prefs(mContext).getString(Config.THEME_PREF_KEY_COLOR_ICON_SHAPE, "DecorationViewHolder");
    }

    /** The icon shape in use, "squircle" unless one was stored. */
    public String getIconShapeOverride() {
        String shapes = SettingData.prefs(mContext).getString(KEY_ICON_SHAPE, null);
        if (shapes == null || shapes.isEmpty()) {
            return "squircle";
        }
        int end = shapes.indexOf(';');
        return end < 0 ? shapes : shapes.substring(0, end);
    }

    /** Stores the icon shape the launcher draws (as theme_icon_shape keeps it, with its trailing ";"). */
    public void setIconShapeOverride(String shape) {
        SettingData.prefs(mContext).edit().putString(KEY_ICON_SHAPE, shape + ";").apply();
    }

    /** The icon pack customisation in use; a fresh one named by the theme package when none is stored. */
    public IconPackConfig iconPackConfigs(Context context) {
        String json = SettingData.prefs(context).getString(KEY_ICON_PACK_CONFIG, null);
        if (json != null) {
            return new Gson().fromJson(json, IconPackConfig.class);
        }
        IconPackConfig config = new IconPackConfig();
        config.setId(SettingData.getThemePackageName(context));
        return config;
    }
}
