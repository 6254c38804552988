package app.resource;

import android.view.View;

import option.ThemeContext;

/** One choice of a theme part (icon shape, stroke, decoration ...) shown as a tile. */
public interface ThemeOption {
    String getTitle();

    int getLayoutResId();

    void bindThumbnailTile(View view);

    boolean isActive(ThemeContext themeContext);

    /** The tab of the theme section this option is listed under. */
    default String getGroupName() {
        return getTitle();
    }
}
