package favorites;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

import beans.LiveWallpaperItem;

/**
 * The store wallpapers the user liked: each one's data (by name) and a liked flag by id; allWallpapers holds the
 * wallpapers of the store config (WpaperConfigService).
 */
public final class FavoriteStore {
    public static final ArrayList<LiveWallpaperItem> allWallpapers = new ArrayList<>();

    private FavoriteStore() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("favorite_store_wallpapers", Context.MODE_PRIVATE);
    }

    public static void addFavorite(Context context, LiveWallpaperItem item) {
        prefs(context).edit().putString("item_" + item.wallpaperName, new Gson().toJson(item)).apply();
    }

    public static void removeFavorite(Context context, LiveWallpaperItem item) {
        prefs(context).edit().remove("item_" + item.wallpaperName).apply();
    }

    public static void setLiked(Context context, String id, boolean liked) {
        prefs(context).edit().putBoolean("liked_" + id, liked).apply();
    }

    public static boolean isFavorite(Context context, String name) {
        return prefs(context).contains("item_" + name);
    }
}
