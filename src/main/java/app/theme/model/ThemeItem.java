package app.theme.model;

import android.view.View;

import app.resource.ThemeOption;

import option.ThemeContext;

/** One theme of the theme section; a new item stands for the default theme, always the active one. */
public class ThemeItem implements ThemeOption {
    @Override
    public String getTitle() {
        return "Default";
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void bindThumbnailTile(View view) {
    }

    @Override
    public boolean isActive(ThemeContext themeContext) {
        return true;
    }
}
