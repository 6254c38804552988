package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.model.x.launcher.R;

import java.util.ArrayList;

import launcher.clicks.ClickHandler;
import u5.LiveWallpaperTabActivityBinding;
import wallpaper.LiveWallpaperItem;

/** The store's live-wallpaper list screen; its sort choice lives in "store_pref_file"/"live_wallpaper_sort". */
public class LiveWallpaperActivity extends AppCompatActivity {
    public final ArrayList<LiveWallpaperItem> wallpaperList = new ArrayList<>();
    /** The screen's tab bar, back button and wallpaper pager (live_wallpaper_tab_activity). */
    public LiveWallpaperTabActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.live_wallpaper_tab_activity);
        findViewById(R.id.live_wallpaper_sort).setOnClickListener(new ClickHandler(this, 1));
    }

    /** The stored sort order: 0 = as listed, 1 = most liked first, 2 = shuffled. */
    public static int getSortType(Context context) {
        return context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getInt("live_wallpaper_sort", 0);
    }

    public static void applySort(LiveWallpaperActivity activity, ArrayList<LiveWallpaperItem> list, int sortType) {
        LiveWallpaperSort.sort(list, sortType);
    }
}
