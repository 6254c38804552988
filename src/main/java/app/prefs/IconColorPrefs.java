package app.prefs;

import android.content.Context;

import com.jallevia.launcher.setting.data.SettingData;

/** How many icon colours the user may pick at once (stored in the launcher's settings; 1 unless set). */
public final class IconColorPrefs {
    public static final String KEY_ICON_COLOR_COUNT = "icon_color_count";

    private IconColorPrefs() {
    }

    public static int getIconColorCount(Context context) {
        return SettingData.prefs(context).getInt(KEY_ICON_COLOR_COUNT, 1);
    }
}
