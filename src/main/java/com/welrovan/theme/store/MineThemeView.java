package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.model.x.launcher.R;
import com.welrovan.theme.ThemeFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** "Mine" theme page: the theme in use first (marked), then the themes downloaded from the store. */
public class MineThemeView extends TabView {
    public static int sState;
    public final Context context;
    public final ArrayList<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public MineThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        ListView list = findViewById(R.id.mine_theme_list);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        list.setAdapter(adapter);
    }

    @Override
    protected void setupAdapter() {
        refresh();
    }

    @Override
    public void refresh() {
        items.clear();
        items.add(context.getString(R.string.theme_in_use, themeName));
        String[] names = ThemeFileUtils.downloadDir(context).list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                if (!name.equals(themeName) && !name.endsWith(".tmp")) {
                    items.add(name);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
