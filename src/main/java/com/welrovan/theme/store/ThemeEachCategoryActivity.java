/*
 * Lists the themes whose category names include the "category" extra in a ListView. loadThemes
 * parses the JSON string from ThemeConfigService, keeping each matching entry of its "themes"
 * array and copying its name, like count, zip size and URL, prime flag and first preview URL into
 * a ThemeItem. onCreate hands the list to ThemeItemAdapter with images sized to the screen width,
 * and onDestroy releases the adapter.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.themelist.ThemeItemAdapter;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import x5.ThemeItem;

/** The themes of one store category (extra "category", matched to a theme's category names), one per row. */
public class ThemeEachCategoryActivity extends AppCompatActivity {
    public ListView listView;
    public ThemeItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        adapter = new ThemeItemAdapter();
        adapter.activity = this;
        adapter.inflater = LayoutInflater.from(this);
        adapter.items = loadThemes(getIntent().getStringExtra("category"));
        int width = getResources().getDisplayMetrics().widthPixels;
        adapter.imageWidth = width;
        // Images are twice as wide as tall: a 1080 px screen gives 1080 by 540.
        adapter.imageHeight = width / 2;
        listView.setAdapter(adapter);
    }

    private static ArrayList<ThemeItem> loadThemes(String category) {
        ArrayList<ThemeItem> items = new ArrayList<>();
        String json = ThemeConfigService.getThemeConfig();
        if (json == null) {
            return items;
        }
        try {
            JSONArray themes = new JSONObject(json).getJSONArray("themes");
            for (int i = 0; i < themes.length(); i++) {
                JSONObject themeJson = themes.getJSONObject(i);
                JSONArray categories = themeJson.optJSONArray("category_name");
                // A null category matches every theme; otherwise the loop stops at the first
                // case-insensitive match, and a theme without a category_name array never matches.
                boolean match = category == null;
                for (int j = 0; categories != null && j < categories.length() && !match; j++) {
                    match = category.equalsIgnoreCase(categories.optString(j));
                }
                if (match) {
                    ThemeItem item = new ThemeItem();
                    item.name = themeJson.optString("theme_name");
                    item.likeCount = themeJson.optInt("theme_like");
                    item.zipSize = themeJson.optDouble("zip_size");
                    // With the null fallback a missing zip_url stays null rather than an empty
                    // string; a missing zip_size reads as NaN and a missing theme_like as 0.
                    item.zipUrl = themeJson.optString("zip_url", null);
                    item.isPrime = themeJson.optInt("prime_tag") == 1;
                    JSONArray previews = themeJson.optJSONArray("theme_preview");
                    item.previewUrl = previews != null && previews.length() > 0 ? previews.optString(0) : null;
                    items.add(item);
                }
            }
        } catch (Exception ignored) {
            // a broken config lists nothing
        }
        return items;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.release();
    }
}
