/*
 * Keeps liked wallpapers in the private preferences file "favorite_wallpapers". addFavorite stores
 * an item's Gson JSON under "item_" plus its id, and removeFavorite drops that key. The liked flag
 * is a separate boolean under "liked_" plus the id, so adding or removing an item leaves its flag
 * unchanged.
 */
package theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import wallpaper.LiveWallpaperItem;

/** The user's liked live wallpapers: each one's data, and a liked flag by id. */
public final class FavoriteStore {
    private FavoriteStore() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("favorite_wallpapers", Context.MODE_PRIVATE);
    }

    public static void addFavorite(Context context, LiveWallpaperItem item) {
        prefs(context).edit().putString("item_" + item.id, new Gson().toJson(item)).apply();
    }

    public static void removeFavorite(Context context, LiveWallpaperItem item) {
        prefs(context).edit().remove("item_" + item.id).apply();
    }

    public static void setFavorite(Context context, String id, boolean liked) {
        prefs(context).edit().putBoolean("liked_" + id, liked).apply();
    }

    /**
     * An id whose flag was never set reads as not liked.
     */
    public static boolean isFavorite(Context context, String id) {
        return prefs(context).getBoolean("liked_" + id, false);
    }
}
