/*
 * Builds the filter screen from the new_theme_tab_activity layout: four tag lists come from
 * string-array resources, the saved tags are read back from the store preferences, and the picked
 * tags show as chips in a horizontal RecyclerView. The filter button hands the activity to
 * ClickHandler, and addTagViews fills one FlowLayout per category, recording the picked chip's
 * index in that layout. A message with what 6 on handler writes selectedTags back to preferences,
 * while alphaHandler applies window alpha values sent to it.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jalrovik.listener2.ThemeLatestFragment;
import com.model.x.launcher.R;
import launcher.clicks.ClickHandler;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Theme store tab with the tag filter: the filter popup (launcher.clicks.ClickHandler kind 2) picks one tag per
 * category (style, shape, colour, life); the picked tags show as chips and are kept in the store preferences.
 * Below them the "Latest" theme feed (ThemeLatestFragment).
 */
public class NewThemeTabActivity extends AppCompatActivity {
    public static int sFilterState;
    public static final String PREF_FILE = "store_pref_file";
    public static final String KEY_FILTER_TAGS = "theme_filter_tags";

    public ViewGroup rootView;
    public ViewGroup tagContainer;
    public RecyclerView.Adapter tagAdapter;
    public final ArrayList<String> styleTags = new ArrayList<>();
    public final ArrayList<String> shapeTags = new ArrayList<>();
    public final ArrayList<String> colorTags = new ArrayList<>();
    public final ArrayList<String> lifeTags = new ArrayList<>();
    public String selectedStyle;
    public String selectedShape;
    public String selectedColor;
    public String selectedLife;
    /**
     * Restored from preferences in onCreate and written back on message 6; the chip list reads it
     * by position.
     */
    public final ArrayList<String> selectedTags = new ArrayList<>();

    /** what 1: window alpha (Float) while the filter popup fades the screen. */
    public final Handler alphaHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // msg.obj must be a Float or the cast throws; the value becomes the whole window's
                // alpha, 1.0 opaque and lower values more see-through.
                lp.alpha = (Float) msg.obj;
                getWindow().setAttributes(lp);
            }
        }
    };

    /** what 6: the filter changed. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 6) {
                // Stored as a Set, so duplicate tags collapse and order is not kept; after a
                // restart the chips follow the set's iteration order.
                getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit()
                        .putStringSet(KEY_FILTER_TAGS, new HashSet<>(selectedTags)).apply();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_theme_tab_activity);
        rootView = findViewById(R.id.new_theme_root);
        tagContainer = findViewById(R.id.new_theme_tag_container);
        findViewById(R.id.new_theme_filter).setOnClickListener(new ClickHandler(this, 2));
        styleTags.addAll(Arrays.asList(getResources().getStringArray(R.array.theme_filter_style)));
        shapeTags.addAll(Arrays.asList(getResources().getStringArray(R.array.theme_filter_shape)));
        colorTags.addAll(Arrays.asList(getResources().getStringArray(R.array.theme_filter_color)));
        lifeTags.addAll(Arrays.asList(getResources().getStringArray(R.array.theme_filter_life)));
        SharedPreferences sp = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        // The stored set is copied into the list rather than held, so later edits never touch the
        // instance the preferences returned.
        selectedTags.addAll(sp.getStringSet(KEY_FILTER_TAGS, new HashSet<>()));
        RecyclerView tagList = findViewById(R.id.new_theme_tag_list);
        tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(chip(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(selectedTags.get(position));
            }

            @Override
            public int getItemCount() {
                return selectedTags.size();
            }
        };
        tagList.setAdapter(tagAdapter);
        // Set once here from the restored tags: the chip row shows only when at least one tag was
        // saved.
        tagContainer.setVisibility(selectedTags.isEmpty() ? ViewGroup.GONE : ViewGroup.VISIBLE);
        // The theme list keeps clear of the navigation bar.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.new_theme_content),
                new app.themelist.NavBarInsetsListener());
        // After recreation the fragment manager restores the Latest fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.new_theme_content, new ThemeLatestFragment()).commitNow();
        }
    }

    /** Fills a popup category with one chip per tag; the chip at index selected (text) starts picked. */
    public void addTagViews(List<String> tags, FlowLayout flow, String selected) {
        flow.removeAllViews();
        // The pick state is reset before rebuilding, so a refill starts from the selected argument
        // alone.
        flow.selectedValue = null;
        flow.cleared = false;
        for (int i = 0; i < tags.size(); i++) {
            TextView chip = chip(this);
            chip.setText(tags.get(i));
            // A chip's value is its position as text, not the tag: with selected "2", the third
            // chip starts picked.
            String index = String.valueOf(i);
            chip.setSelected(index.equals(selected));
            chip.setOnClickListener(v -> {
                // Read before every chip is unpicked below, since that would erase whether this
                // chip was the picked one.
                boolean wasPicked = v.isSelected();
                for (int j = 0; j < flow.getChildCount(); j++) {
                    flow.getChildAt(j).setSelected(false);
                }
                // Tapping the picked chip again clears the category.
                if (wasPicked) {
                    flow.selectedValue = null;
                    // cleared tells an explicit unpick apart from a category never touched, where
                    // selectedValue is also null.
                    flow.cleared = true;
                } else {
                    v.setSelected(true);
                    flow.selectedValue = index;
                    flow.cleared = false;
                }
                refreshChip(flow);
            });
            flow.addView(chip);
        }
        // Colours the chips once so the starting pick shows before any tap.
        refreshChip(flow);
    }

    private static void refreshChip(FlowLayout flow) {
        for (int j = 0; j < flow.getChildCount(); j++) {
            TextView chip = (TextView) flow.getChildAt(j);
            chip.setTextColor(chip.isSelected() ? Color.WHITE : Color.DKGRAY);
            chip.setBackgroundColor(chip.isSelected() ? 0xFF3F7FE8 : 0xFFE8E8E8);
        }
    }

    static TextView chip(Context context) {
        TextView chip = new TextView(context);
        // Padding is 8dp in pixels, truncated: at density 2.75 it is 22 px on the sides and 11 px
        // above and below.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        chip.setPadding(pad, pad / 2, pad, pad / 2);
        chip.setBackgroundColor(0xFFE8E8E8);
        return chip;
    }
}
