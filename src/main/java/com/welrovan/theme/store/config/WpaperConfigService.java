package com.welrovan.theme.store.config;

import android.content.Context;

import com.jallevia.launcher.LauncherApplication;
import com.lib.request.Request;

import beans.LiveWallpaperItem;
import favorites.FavoriteStore;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The wallpaper store's config as last kept (labels under "data", the wallpapers under "wallpapers":
 * [{wallpaper_id, wallpaper_name, wallpaper_thumb, wallpaper_like, tag_category[]}]); null before one was fetched.
 * loadConfig fetches the current one (the test config while wallpaper test mode is on) and lists its wallpapers in
 * FavoriteStore.allWallpapers.
 */
public final class WpaperConfigService {
    static final String KEY_CONFIG = "wallpaper_config_json";

    private WpaperConfigService() {
    }

    public static String cachedJson() {
        return LauncherApplication.getContext().getSharedPreferences(ThemeConfigService.PREF_FILE, Context.MODE_PRIVATE)
                .getString(KEY_CONFIG, null);
    }

    private static final OkHttpClient CLIENT = com.lib.request.Request.PLAIN_CLIENT;
    /** Open until the fetch that loadConfig started last has answered or failed. */
    private static volatile java.util.concurrent.CountDownLatch sLoading = new java.util.concurrent.CountDownLatch(0);

    public static void loadConfig(Context context) {
        listWallpapers(cachedJson());
        java.util.concurrent.CountDownLatch loading = new java.util.concurrent.CountDownLatch(1);
        sLoading = loading;
        CLIENT.newCall(request(context)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loading.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // An answer that a later load has overtaken (the other mode's) is dropped.
                    if (sLoading == loading) {
                        keep(response);
                    }
                } finally {
                    loading.countDown();
                }
            }
        });
    }

    /** Waits (off the main thread) for the fetch that loadConfig started last. */
    public static void awaitConfig() throws InterruptedException {
        sLoading.await();
    }

    /** Fetches the current config and lists its wallpapers before it returns (for a caller off the main thread). */
    public static void fetchConfig(Context context) throws IOException {
        keep(CLIENT.newCall(request(context)).execute());
    }

    private static okhttp3.Request request(Context context) {
        boolean testMode = android.preference.PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getBoolean("wallpaper_test_mode", false);
        String base = Request.sBaseUrlOverride != null ? Request.sBaseUrlOverride : ThemeConfigService.BASE_URL;
        return new okhttp3.Request.Builder().url(base + (testMode ? "wallpaper_test_config.json" : "wallpaper_config.json")).build();
    }

    private static void keep(Response response) throws IOException {
        String body = response.body().string();
        if (response.isSuccessful()) {
            LauncherApplication.getContext().getSharedPreferences(ThemeConfigService.PREF_FILE, Context.MODE_PRIVATE)
                    .edit().putString(KEY_CONFIG, body).apply();
            listWallpapers(body);
        }
    }

    /** Replaces the store's wallpaper list with the config's; a config without wallpapers leaves it as it is. */
    static synchronized void listWallpapers(String json) {
        if (json == null) {
            return;
        }
        try {
            org.json.JSONArray array = new org.json.JSONObject(json).optJSONArray("wallpapers");
            if (array == null) {
                return;
            }
            java.util.ArrayList<LiveWallpaperItem> list = new java.util.ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject wallpaperJson = array.getJSONObject(i);
                LiveWallpaperItem item = new LiveWallpaperItem();
                item.wallpaperName = wallpaperJson.optString("wallpaper_name");
                item.id = wallpaperJson.optString("wallpaper_id", item.wallpaperName);
                item.WallpaperThumbUri = wallpaperJson.optString("wallpaper_thumb");
                item.likeCount = wallpaperJson.optInt("wallpaper_like");
                org.json.JSONArray tags = wallpaperJson.optJSONArray("tag_category");
                for (int j = 0; tags != null && j < tags.length(); j++) {
                    item.tags.add(tags.optString(j));
                }
                list.add(item);
            }
            FavoriteStore.allWallpapers.clear();
            FavoriteStore.allWallpapers.addAll(list);
        } catch (org.json.JSONException e) {
            helpers.StoreHelper.logError(e);
        }
    }
}
