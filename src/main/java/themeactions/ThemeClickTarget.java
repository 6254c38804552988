package themeactions;

import android.view.View;

import app.themelist.ThemePreviewAdapter;

import com.jallevia.launcher.setting.data.SettingData;
import com.welrovan.theme.store.MineThemeTabView;

import themedata.ThemeEntry;

/** Tap on a "mine" theme (kind 2): that theme becomes the one in use (with its wallpaper) and the tab marks it. */
public final class ThemeClickTarget implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final ThemePreviewAdapter adapter;

    public ThemeClickTarget(int position, int kind, ThemePreviewAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MineThemeTabView tabView = adapter.tabView;
        ThemeEntry entry = (ThemeEntry) tabView.themes.get(position);
        // in use as the preview's Apply puts it: the package and the name that Mine lists first
        com.welrovan.theme.ThemeFileUtils.setThemeName(tabView.context, entry.themeName);
        SettingData.setThemePackageName(tabView.context, entry.themePackage);
        tabView.updateTheme(entry.themeName);
        // The theme's wallpaper, if it has one, is set off the main thread (app.themelist.DispatchRunnable kind 0).
        java.io.File wallpaper = new java.io.File(storage.ThemePaths.THEME_DOWNLOAD_PATH + entry.themeName, "wallpaper.jpg");
        if (wallpaper.exists()) {
            new Thread(new app.themelist.DispatchRunnable(0, tabView, wallpaper.getPath())).start();
        }
    }
}
