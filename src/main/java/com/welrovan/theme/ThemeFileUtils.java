package com.welrovan.theme;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import beans.ThemeDataBeans;

/** Like state and favourites of store themes, kept per theme name in the store preferences. */
public final class ThemeFileUtils {
    static final String PREF_FILE = "store_pref_file";

    private ThemeFileUtils() {
    }

    /** Name of the theme in use. */
    public static String getThemeName(Context context) {
        return prefs(context).getString("theme_in_use", "Default");
    }

    public static void setThemeName(Context context, String name) {
        prefs(context).edit().putString("theme_in_use", name).apply();
    }

    /** Folder the store's themes are downloaded to, one folder a theme (where the preview reads them). */
    public static File downloadDir(Context context) {
        return new File(storage.ThemePaths.THEME_DOWNLOAD_PATH);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public static boolean isLiked(Context context, String name) {
        return prefs(context).getBoolean("liked_" + name, false);
    }

    public static void setLiked(Context context, String name, boolean liked) {
        prefs(context).edit().putBoolean("liked_" + name, liked).apply();
    }

    /** The kept like count, or the server's count when none is kept. */
    public static int getLikeCount(Context context, int serverCount, String name) {
        return prefs(context).getInt("like_count_" + name, serverCount);
    }

    public static void saveLikeCount(Context context, int count, String name) {
        prefs(context).edit().putInt("like_count_" + name, count).apply();
    }

    public static void setLikeCount(Context context, int count, String name) {
        saveLikeCount(context, count, name);
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the theme is among the user's favourite themes. */
    public static boolean isFavorite(Context context, String name) {
        return prefs(context).contains("favorite_" + name);
    }

    public static void addFavorite(Context context, ThemeDataBeans item) {
        prefs(context).edit().putBoolean("favorite_" + item.themeName, true).apply();
    }

    public static void removeFavorite(Context context, ThemeDataBeans item) {
        prefs(context).edit().remove("favorite_" + item.themeName).apply();
    }
}
