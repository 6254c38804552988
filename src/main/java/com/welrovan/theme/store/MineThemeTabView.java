/*
 * Builds a grid of theme entries for the Mine tab. TabView.setup calls findViews to add the
 * RecyclerView, then setupAdapter, which makes the adapter, sizes the grid by its column count and
 * fills the list through refresh.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.themelist.ThemePreviewAdapter;

import com.jallevia.launcher.setting.data.SettingData;
import com.welrovan.theme.ThemeFileUtils;

import java.util.ArrayList;
import java.util.Arrays;

import themedata.ThemeEntry;

/**
 * "Mine" themes as a preview grid: the theme in use first, then the downloaded themes. Previews
 * come from the app's bundled pictures (ThemePreviewAdapter).
 */
public class MineThemeTabView extends MineThemeView {
    public final ArrayList<ThemeEntry> themes = new ArrayList<>();
    public RecyclerView recyclerView;
    public ThemePreviewAdapter adapter;

    public MineThemeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void setupAdapter() {
        adapter = new ThemePreviewAdapter(this, context, themes);
        // The adapter is made first because the grid's span count is read from it.
        recyclerView.setLayoutManager(new GridLayoutManager(context, adapter.columnCount));
        recyclerView.setAdapter(adapter);
        refresh();
    }

    @Override
    public void refresh() {
        themes.clear();
        String inUse = SettingData.getThemePackageName(context);
        // The in-use entry always comes first; its shown name is themeName when set, else the
        // stored package name.
        themes.add(new ThemeEntry(themeName != null ? themeName : inUse, inUse));
        String[] names = ThemeFileUtils.downloadDir(context).list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                // For example, files "b", "a.tmp" and "a" with "a" in use give the in-use entry
                // followed by "b" only.
                if (!name.endsWith(".tmp") && !name.equals(inUse)) {
                    themes.add(new ThemeEntry(name, name));
                }
            }
        }
        // refresh is public and can run before setupAdapter, when there is no adapter yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
