/*
 * Lays out a one-page pager whose page is a vertical list of wallpaper rows, and fills
 * wallpaperList from the cached config JSON of WpaperConfigService. loadWallpapers shows the
 * cached list straight away, then fetches the config again on a background thread and rebuilds the
 * rows on the UI thread through rows.post. Each rebuild clears the list, sorts it by the stored
 * sort type with LiveWallpaperSort and replaces every row; applySort re-sorts the current list
 * without reloading it.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.search.view.RippleView;
import com.model.x.launcher.R;
import com.welrovan.theme.store.config.WpaperConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.event.MultiEventHandler;
import app.jalrovik.listener2.PreviewPagerAdapter;
import app.themelist.ThemeListController;
import launcher.clicks.ClickHandler;
import u5.LiveWallpaperTabActivityBinding;
import wallpaper.LiveWallpaperItem;

/** The store's live-wallpaper list screen; its sort choice lives in "store_pref_file"/"live_wallpaper_sort". */
public class LiveWallpaperActivity extends AppCompatActivity {
    public final ArrayList<LiveWallpaperItem> wallpaperList = new ArrayList<>();
    /** The screen's tab bar, back button and wallpaper pager (live_wallpaper_tab_activity). */
    public LiveWallpaperTabActivityBinding binding;
    public LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.live_wallpaper_tab_activity);
        findViewById(R.id.live_wallpaper_sort).setOnClickListener(new ClickHandler(this, 1));
        binding.backButton.setOnClickListener(v -> finish());
        // The tab's ripple, once finished, goes back to the first page.
        RippleView tab = new RippleView(this);
        TextView title = new TextView(this);
        title.setText(R.string.play_wallpaper_tab_live);
        tab.addView(title);
        tab.setOnCompleteListener(new MultiEventHandler(this, 17));
        binding.tabBar.addView(tab);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ArrayList<View> pages = new ArrayList<>();
        pages.add(rows);
        binding.viewPager.setAdapter(new PreviewPagerAdapter(pages));
        // rows has to be created before this call, because both the first fill and the later one
        // posted from the fetch thread draw into it.
        loadWallpapers(this, wallpaperList, rows);
    }

    /** The stored sort order: 0 = as listed, 1 = most liked first, 2 = shuffled. */
    public static int getSortType(Context context) {
        return context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getInt("live_wallpaper_sort", 0);
    }

    public static void applySort(LiveWallpaperActivity activity, ArrayList<LiveWallpaperItem> list, int sortType) {
        LiveWallpaperSort.sort(list, sortType);
        showWallpapers(activity.rows, list);
    }

    /**
     * Lists the live wallpapers of the wallpaper store's config ("live_wallpapers": [{wallpaper_id, wallpaper_name,
     * wallpaper_like, wallpaper_url}]) in the stored order: the kept config at once, the current one once fetched.
     */
    public static void loadWallpapers(Context context, ArrayList<LiveWallpaperItem> list, LinearLayout rows) {
        fill(context, list, rows);
        // The fetch runs off the main thread; on an IOException the cached list stays on screen
        // and nothing is redrawn.
        new Thread(() -> {
            try {
                WpaperConfigService.fetchConfig(context);
            } catch (java.io.IOException e) {
                return;
            }
            // post moves the rebuild back to the UI thread, where views may be changed; the list
            // itself is only changed inside fill, which runs on that thread.
            rows.post(() -> fill(context, list, rows));
        }).start();
    }

    private static void fill(Context context, ArrayList<LiveWallpaperItem> list, LinearLayout rows) {
        // Because the list is cleared first, an exception part-way through keeps only the entries
        // read before it, possibly none, and the rows are rebuilt from those.
        list.clear();
        try {
            JSONArray array = new JSONObject(WpaperConfigService.cachedJson()).getJSONArray("live_wallpapers");
            for (int i = 0; i < array.length(); i++) {
                JSONObject wallpaperJson = array.getJSONObject(i);
                LiveWallpaperItem item = new LiveWallpaperItem();
                item.name = wallpaperJson.optString("wallpaper_name");
                // An entry without wallpaper_id uses its name as id, and that id keys the
                // favourite lookup; {"wallpaper_name":"Rain"} gets the id "Rain".
                item.id = wallpaperJson.optString("wallpaper_id", item.name);
                item.likeCount = wallpaperJson.optInt("wallpaper_like");
                // position records the entry's index in the config before any sorting.
                item.position = i;
                item.url = wallpaperJson.optString("wallpaper_url");
                item.liked = theme.FavoriteStore.isFavorite(context, item.id);
                list.add(item);
            }
        } catch (Exception ignored) {
            // no or a broken config lists nothing
        }
        LiveWallpaperSort.sort(list, getSortType(context));
        showWallpapers(rows, list);
    }

    /** One row per wallpaper: its name, which opens its preview page, and its like heart (ThemeListController). */
    public static void showWallpapers(LinearLayout rows, ArrayList<LiveWallpaperItem> list) {
        Context context = rows.getContext();
        // One controller is created for each rebuild and shared by all its rows.
        ThemeListController controller = new ThemeListController(context);
        // Old rows are removed first, so a repeated fill replaces the list instead of adding to
        // it.
        rows.removeAllViews();
        for (LiveWallpaperItem item : list) {
            LinearLayout row = new LinearLayout(context);
            TextView name = new TextView(context);
            name.setText(item.name);
            // The tap opens the preview with a one-item list holding only this wallpaper's name
            // and url.
            name.setOnClickListener(v -> {
                ArrayList<app.wpdata.LiveWallpaperItem> preview = new ArrayList<>();
                preview.add(new app.wpdata.LiveWallpaperItem(item.name, item.url));
                LiveWallpaperPreviewActivity.start(context, preview);
            });
            ImageView heart = new ImageView(context);
            // The heart starts from item.liked; bindLike is then given this row's heart and count
            // views.
            heart.setImageResource(item.liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
            TextView count = new TextView(context);
            controller.bindLike(item, heart, count);
            row.addView(name);
            row.addView(heart);
            row.addView(count);
            rows.addView(row);
        }
    }
}
