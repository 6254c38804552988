package com.welrovan.theme.store.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallevia.launcher.LauncherApplication;
import com.lib.request.Request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The wallpaper store's config as last kept (labels under "data"); null before one was fetched. loadConfig fetches
 * the current one (the test config while wallpaper test mode is on).
 */
public final class WpaperConfigService {
    static final String KEY_CONFIG = "wallpaper_config_json";

    private WpaperConfigService() {
    }

    public static String cachedJson() {
        return LauncherApplication.getContext().getSharedPreferences(ThemeConfigService.PREF_FILE, Context.MODE_PRIVATE)
                .getString(KEY_CONFIG, null);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void loadConfig(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences sp = app.getSharedPreferences(ThemeConfigService.PREF_FILE, Context.MODE_PRIVATE);
        boolean testMode = android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("wallpaper_test_mode", false);
        String base = Request.sBaseUrlOverride != null ? Request.sBaseUrlOverride : ThemeConfigService.BASE_URL;
        String url = base + (testMode ? "wallpaper_test_config.json" : "wallpaper_config.json");
        CLIENT.newCall(new okhttp3.Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    sp.edit().putString(KEY_CONFIG, body).apply();
                }
            }
        });
    }
}
