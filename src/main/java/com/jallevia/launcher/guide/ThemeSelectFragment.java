package com.jallevia.launcher.guide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jallevia.launcher.setting.data.SettingData;
import com.welrovan.theme.ThemeFileUtils;

import java.util.ArrayList;
import java.util.Arrays;

/** Theme step of the first-run guide: the themes the user can start with. */
public class ThemeSelectFragment extends Fragment {
    public final ArrayList<String> themes = new ArrayList<>();

    /** Lists the theme in use, then the downloaded themes. */
    public static void loadThemes(ThemeSelectFragment fragment, Context context) {
        ArrayList<String> list = new ArrayList<>();
        list.add(SettingData.getThemePackageName(context));
        String[] names = ThemeFileUtils.downloadDir(context).list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                if (!name.endsWith(".tmp") && !list.contains(name)) {
                    list.add(name);
                }
            }
        }
        synchronized (fragment.themes) {
            fragment.themes.clear();
            fragment.themes.addAll(list);
        }
    }
}
