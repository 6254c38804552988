package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import wallpaper.LiveWallpaperItem;

/** The store's live-wallpaper list screen; its sort choice lives in "store_pref_file"/"live_wallpaper_sort". */
public class LiveWallpaperActivity extends AppCompatActivity {
    public final ArrayList<LiveWallpaperItem> wallpaperList = new ArrayList<>();
    public Binding binding;

    /** The screen's views: a tab bar over a pager of wallpaper pages. */
    public static final class Binding {
        public final LinearLayout root;
        public final TabLayout tabBar;
        public final ViewPager2 viewPager;

        Binding(LinearLayout root, TabLayout tabBar, ViewPager2 viewPager) {
            this.root = root;
            this.tabBar = tabBar;
            this.viewPager = viewPager;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabBar = new TabLayout(this);
        ViewPager2 viewPager = new ViewPager2(this);
        root.addView(tabBar);
        root.addView(viewPager, new LinearLayout.LayoutParams(-1, 0, 1f));
        binding = new Binding(root, tabBar, viewPager);
        setContentView(root);
    }

    /** The stored sort order: 0 = as listed, 1 = most liked first, 2 = shuffled. */
    public static int getSortType(Context context) {
        return context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getInt("live_wallpaper_sort", 0);
    }

    public static void applySort(LiveWallpaperActivity activity, ArrayList<LiveWallpaperItem> list, int sortType) {
        LiveWallpaperSort.sort(list, sortType);
    }
}
