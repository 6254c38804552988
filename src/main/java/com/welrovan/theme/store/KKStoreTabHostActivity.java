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
        // Hands over to the tab's screen: themes, or the live wallpapers.
        if ("LIVE_WALLPAPER".equals(getIntent().getStringExtra("extra_tab"))) {
            startActivity(new Intent(this, LiveWallpaperActivity.class));
        } else {
            startActivity(new Intent(this, ThemeTabActivity.class));
        }
        finish();
    }
}
