package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** The store's entry: opens the screen of the tab named by "extra_tab" ("THEME", "WALLPAPER", "LIVE_WALLPAPER"). */
public class KKStoreTabHostActivity extends AppCompatActivity {
    /** Tags the user picked; themes carrying them are listed first. */
    public static final ArrayList<String> userTags = new ArrayList<>();

    public static void launch(Context context, String tab, int page, boolean fromLauncher) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        intent.putExtra("extra_tab", tab);
        intent.putExtra("extra_page", page);
        intent.putExtra("extra_from_launcher", fromLauncher);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands over to the tab's screen. From the launcher the theme tab opens the whole theme store (filter, Latest,
        // feeds); a feed card inside the store opens the theme tab's Latest and Mine pages.
        String tab = getIntent().getStringExtra("extra_tab");
        Class<?> screen = "LIVE_WALLPAPER".equals(tab) ? LiveWallpaperActivity.class
                : "WALLPAPER".equals(tab) ? WallpaperTabActivity.class
                : getIntent().getBooleanExtra("extra_from_launcher", false) ? NewThemeTabActivity.class
                : ThemeTabActivity.class;
        startActivity(new Intent(this, screen));
        finish();
    }
}
