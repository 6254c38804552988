package com.welrovan.theme.store.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.request.Request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The theme store's config: JSON {"themes": [{theme_name, theme_id, theme_like, zip_size, zip_url, previews…}],
 * "data": {search labels}}
 * from the store server (the test config while theme test mode is on). The last config is kept in the store
 * preferences and served at once; loadConfig fetches a newer one.
 */
public final class ThemeConfigService {
    public static final String BASE_URL = "https://store.example/theme/";
    static final String PREF_FILE = "store_pref_file";
    static final String KEY_CONFIG = "theme_config_json";
    private static final OkHttpClient CLIENT = com.lib.request.Request.PLAIN_CLIENT;
    private static volatile String sConfig;
    /** Open until the fetch that loadConfig started last has answered or failed. */
    private static volatile java.util.concurrent.CountDownLatch sLoading = new java.util.concurrent.CountDownLatch(0);

    private ThemeConfigService() {
    }

    /** The current config JSON, or null before one was loaded. */
    public static String getThemeConfig() {
        return sConfig;
    }

    /** Waits (off the main thread) for the fetch that loadConfig started last, then gives the config. */
    public static String awaitConfig() throws InterruptedException {
        sLoading.await();
        return sConfig;
    }

    /** The themes of the config (same JSON). */
    public static String themesJson() {
        return sConfig;
    }

    /** The search labels of the config: {"data": {"Style": [...], "Shape": [...], "Color": [...], "Life": [...]}}. */
    public static String labelsJson() {
        return sConfig;
    }

    /** Serves the kept config at once and fetches the current one ("theme_test_config.json" in test mode). */
    public static void loadConfig(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences sp = app.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        if (sConfig == null) {
            sConfig = sp.getString(KEY_CONFIG, null);
        }
        boolean testMode = android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("theme_test_mode", false);
        String base = Request.sBaseUrlOverride != null ? Request.sBaseUrlOverride : BASE_URL;
        String url = base + (testMode ? "theme_test_config.json" : "theme_config.json");
        java.util.concurrent.CountDownLatch loading = new java.util.concurrent.CountDownLatch(1);
        sLoading = loading;
        CLIENT.newCall(new okhttp3.Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loading.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body().string();
                    // An answer that a later load has overtaken (the other mode's) is dropped.
                    if (response.isSuccessful() && sLoading == loading) {
                        sConfig = body;
                        sp.edit().putString(KEY_CONFIG, body).apply();
                    }
                } finally {
                    loading.countDown();
                }
            }
        });
    }
}
