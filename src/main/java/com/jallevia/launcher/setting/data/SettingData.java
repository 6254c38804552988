/*
 * Reads and writes the launcher's settings as typed values in one private preferences file named
 * by PREFS_NAME. Each getter carries its own default, which is used only while the key is absent.
 * Setters write either directly or through put, which picks the editor method from the value's
 * runtime type. Every write uses apply() except setHideAppsJson, which can use commit(). Some keys
 * are built per item: a folder id is appended to the key, or a gesture name is used as the key
 * itself.
 */
package com.jallevia.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallevia.launcher.hideapps.App;
import java.util.ArrayList;

/** The launcher's settings, kept in its SharedPreferences. */
public final class SettingData {
    public static final String PREFS_NAME = "com.model.x.launcher.prefs";

    /**
     * Holds only static helpers, so no instance is made.
     */
    private SettingData() {
    }

    public static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file to this app; every accessor below goes through here, so all
        // keys share one file.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Booleans and Integers get their own put methods; any other value is cast to String, so
     * passing, say, a Long would throw ClassCastException.
     */
    private static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        editor.apply();
    }

    /** The notification toolbar's tab order, "a;b;c;d;e;" (empty until saved). */
    public static void setNotificationToolbarMore(Context context, String tabs) {
        prefs(context).edit().putString("pref_notification_toolbar_more", tabs).apply();
    }

    public static String getNotificationToolbarMore(Context context) {
        // The empty default means no order was saved yet; callers get "" rather than null.
        return prefs(context).getString("pref_notification_toolbar_more", "");
    }

    public static boolean getCommonEnableNotificationToolbar(Context context) {
        return prefs(context).getBoolean("pref_common_enable_notification_toolbar", false);
    }

    public static void setCommonEnableNotificationToolbar(Context context, boolean enable) {
        put(context, "pref_common_enable_notification_toolbar", enable);
    }

    /** The text colour of the weather widgets (white unless chosen). */
    public static int getWeatherWidgetColor(Context context) {
        // 0xFFFFFFFF is opaque white as an ARGB int; the same int is -1, which is the default of
        // several colours further down.
        return prefs(context).getInt("pref_weather_widget_color", 0xFFFFFFFF);
    }

    public static void setWeatherWidgetColor(Context context, int color) {
        prefs(context).edit().putInt("pref_weather_widget_color", color).apply();
    }

    public static boolean getWeatherIcon(Context context) {
        return prefs(context).getBoolean("pref_weather_icon", false);
    }

    /** The home screen's rows and columns: as set, else the grid fitted to the display. */
    public static int getDesktopGridRow(Context context) {
        // The grid is looked up on every call, even when a row is saved, because the fallback
        // argument is evaluated before getInt runs. With no saved row and a grid of 5 rows, this
        // returns 5; with no grid, it returns DEFAULT_ROWS.
        com.jallevia.launcher.DynamicGrid grid = com.jallevia.launcher.LauncherAppState.getInstance(context).getDynamicGrid();
        return prefs(context).getInt("pref_desktop_grid_row", grid == null ? com.jallevia.launcher.DynamicGrid.DEFAULT_ROWS : grid.numRows);
    }

    public static int getDesktopGridColumn(Context context) {
        com.jallevia.launcher.DynamicGrid grid = com.jallevia.launcher.LauncherAppState.getInstance(context).getDynamicGrid();
        // Same rule as the rows: a saved column count wins, else the grid's count, else
        // DEFAULT_COLUMNS.
        return prefs(context).getInt("pref_desktop_grid_column", grid == null ? com.jallevia.launcher.DynamicGrid.DEFAULT_COLUMNS : grid.numColumns);
    }

    public static boolean getNightModeEnable(Context context) {
        return prefs(context).getBoolean("pref_night_mode_enable", false);
    }

    public static boolean getColorModeAuto(Context context) {
        // Auto colour mode is on until the user turns it off.
        return prefs(context).getBoolean("pref_color_mode_auto", true);
    }

    public static void setColorModeAuto(Context context, boolean auto) {
        put(context, "pref_color_mode_auto", auto);
    }

    public static String getHideAppsJson(Context context) {
        return prefs(context).getString("pref_hide_apps_json", "");
    }

    public static void setHideAppsJson(Context context, String json, boolean commit) {
        // commit() writes synchronously on the calling thread and reports success, which is
        // ignored here; apply() returns at once and writes in the background.
        SharedPreferences.Editor editor = prefs(context).edit().putString("pref_hide_apps_json", json);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /** The hidden apps; an empty list when none are stored or the stored JSON can't be read. */
    public static ArrayList<App> getHideApps(Context context) {
        try {
            // Gson returns null for the empty default string, which the next line turns into an
            // empty list. Malformed JSON throws JsonSyntaxException, a RuntimeException caught
            // below.
            ArrayList<App> apps = new Gson().fromJson(getHideAppsJson(context), new TypeToken<ArrayList<App>>() {}.getType());
            return apps == null ? new ArrayList<>() : apps;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public static String getOS14RemoveAppsComponentName(Context context) {
        return prefs(context).getString("pref_os14_remove_apps_component_name", "");
    }

    public static void setOS14RemoveAppsComponentName(Context context, String names) {
        put(context, "pref_os14_remove_apps_component_name", names);
    }

    public static void setFolderPreviewBackground(Context context, String style) {
        put(context, "pref_folder_preview_background", style);
    }

    public static String getFolderPreviewBackground(Context context) {
        // The style is stored as a string, so the default is "0", not 0.
        return prefs(context).getString("pref_folder_preview_background", "0");
    }

    public static void setFolderPreviewBackgroundColor(Context context, int color) {
        put(context, "pref_folder_preview_background_color", color);
    }

    /** Stores a gesture's action (e.g. "pref_guesture_swipe_down" = "1"). */
    public static void setGuestureAction(Context context, String gesture, String action) {
        // The gesture name itself is the key, so each gesture holds one action.
        put(context, gesture, action);
    }

    public static String getGuestureAction(Context context, String gesture, String fallback) {
        // The caller's fallback is returned while no action is stored for that gesture.
        return prefs(context).getString(gesture, fallback);
    }

    public static int getDesktopStyleWallpaper(Context context) {
        return prefs(context).getInt("pref_desktop_style_wallpaper", 0);
    }

    public static String getWallpaperIsLight(Context context) {
        // null until setWallpaperIsLight stores a value.
        return prefs(context).getString("pref_wallpaper_is_light", null);
    }

    public static void setWallpaperIsLight(Context context, String light) {
        put(context, "pref_wallpaper_is_light", light);
    }

    public static void setWeatherIcon(Context context, boolean dark) {
        put(context, "pref_weather_icon", dark);
    }

    public static void setPageIndicatorColor(Context context, int color) {
        put(context, "pref_page_indicator_color", color);
    }

    public static int getDesktopIconLabelColor(Context context) {
        return prefs(context).getInt("pref_desktop_icon_label_color", 0xFFFFFFFF);
    }

    public static void setDesktopIconLabelColor(Context context, int color) {
        put(context, "pref_desktop_icon_label_color", color);
    }

    public static void setDrawerBgColorStyle(Context context, String style) {
        put(context, "pref_drawer_bg_color_style", style);
    }

    public static int getSearchBarColor(Context context) {
        // An unset colour and a chosen opaque white read the same here.
        return prefs(context).getInt("pref_search_bar_color", -1);
    }

    public static void setSearchBarColor(Context context, int color) {
        put(context, "pref_search_bar_color", color);
    }

    public static int getDockBgColor(Context context) {
        return prefs(context).getInt("pref_dock_bg_color", -1);
    }

    public static void setDockBgColor(Context context, int color) {
        put(context, "pref_dock_bg_color", color);
    }

    public static void setFolderAutoColor(Context context, String color) {
        put(context, "pref_folder_auto_color", color);
    }

    public static int getFolderIconLabelColor(Context context) {
        return prefs(context).getInt("pref_folder_icon_label_color", -1);
    }

    public static void setFolderIconLabelColor(Context context, int color) {
        put(context, "pref_folder_icon_label_color", color);
    }

    public static void setDesktopStatusDarkIcon(Context context, boolean dark) {
        put(context, "pref_desktop_status_dark_icon", dark);
    }

    /** Prime's ad removal was bought (set only by a completed purchase). */
    public static boolean getPrimeAdRemove(Context context) {
        return prefs(context).getBoolean("pref_prime_ad_remove", false);
    }

    public static void setPrimeAdRemove(Context context, boolean removed) {
        put(context, "pref_prime_ad_remove", removed);
    }

    /** Folder preview style: 1 fan, 2 grid 2x2, 3 grid 2x3, 4 grid 3x3, 5 line, other stack. */
    public static int getFolderPreviewStyle(Context context) {
        // Defaults to 2, the 2x2 grid.
        return prefs(context).getInt("pref_folder_preview_style", 2);
    }

    public static void setFolderPreviewStyle(Context context, int style) {
        put(context, "pref_folder_preview_style", style);
    }
    /** Show the notice on where hidden apps went (on until turned off). */
    public static boolean getIsShowHideAppNotice(Context context) {
        return prefs(context).getBoolean("pref_show_hide_app_notice", true);
    }

    /** The background colour chosen for an expanded folder, or 0. */
    public static int getFenriRaBgColor(Context context, int folderId) {
        // Each folder gets its own key, so folder 12 reads "fenrira_bg_color_12". 0 stands for no
        // colour, which means a fully transparent black (also 0) can't be told apart from none.
        return prefs(context).getInt("fenrira_bg_color_" + folderId, 0);
    }

    public static void setFenriRaBgColor(Context context, int folderId, int color) {
        prefs(context).edit().putInt("fenrira_bg_color_" + folderId, color).apply();
    }

    /** Drops the folder's chosen colour (a background image replaces it). */
    public static void removeFenriRaBgColor(Context context, int folderId) {
        // Removing the key, rather than writing 0, brings the getter back to its default.
        prefs(context).edit().remove("fenrira_bg_color_" + folderId).apply();
    }

    /** The icon theme package in use, and the file it was unpacked from ("" for an installed package). */
    public static String getThemePackageName(Context context) {
        // Until a theme is chosen, the package "com.model.x.launcher.ios" is reported.
        return prefs(context).getString("pref_theme_package_name", "com.model.x.launcher.ios");
    }

    public static void setThemePackageName(Context context, String packageName) {
        put(context, "pref_theme_package_name", packageName);
    }

    /**
     * Stored under its own key; setting the package does not change it, so the two are written
     * separately.
     */
    public static void setThemeFileName(Context context, String fileName) {
        put(context, "pref_theme_file_name", fileName);
    }

    /** The style of the clock widget. */
    public static String getWidgetClockThemeKey(Context context) {
        return prefs(context).getString("pref_widget_clock_theme_key", "default");
    }

    public static void setWidgetClockThemeKey(Context context, String key) {
        // Written directly with apply(), with the same effect as put for a string.
        prefs(context).edit().putString("pref_widget_clock_theme_key", key).apply();
    }
}
