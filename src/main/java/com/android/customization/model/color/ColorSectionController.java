package com.android.customization.model.color;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.widget.SeparatedTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

/**
 * The icon-colour section: wallpaper colours and preset colours, each on a page of colorPager (or on
 * presetPager when the tabs are split), with the tabs above and the "up to N" title.
 */
public class ColorSectionController {
    public Context context;
    /** Options cached from the last load; cleared when the section redraws. */
    public final ArrayList<Object> cachedOptions = new ArrayList<>();
    /** Wallpaper (seed) colours, then preset colours and custom colour sets, as the last load sorted them. */
    public ArrayList<ColorOption> wallpaperColorOptions = new ArrayList<>();
    public ArrayList<ColorOption> presetColorOptions = new ArrayList<>();
    public ArrayList<ColorOption> customColorOptions = new ArrayList<>();
    /** The option standing for the default colours. */
    public ColorOption defaultOption;
    /** Custom tabs: the custom options of each tab title. */
    public final HashMap<String, ArrayList<ColorOption>> customGroups = new HashMap<>();
    /** The options applied now. */
    public final ArrayList<ColorOption> appliedColors = new ArrayList<>();
    /** Where the section's redraw is posted (the main thread). */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Object> selectedColors = new ArrayList<>();
    public RecyclerView.Adapter<?> colorAdapter;
    public RecyclerView.Adapter<?> presetColorAdapter;
    public boolean hideTabs;
    public boolean splitTabs;
    public boolean customTabs;
    public SeparatedTabLayout tabLayout;
    public SeparatedTabLayout presetTabLayout;
    public ViewPager2 colorPager;
    public ViewPager2 presetPager;
    /** Custom tabs: title i goes at tabPositions[i]. */
    public final ArrayList<Integer> tabPositions = new ArrayList<>();
    public final ArrayList<CharSequence> tabTitles = new ArrayList<>();
    /** The tab the user chose last, if any. */
    public Optional<Integer> selectedTab = Optional.empty();
    public TextView sectionTitle;
}
