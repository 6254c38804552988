/*
 * Sets the data-bound layout and titles its toolbar with the category extra. It hands the
 * wallpaper list extra to a WallpaperGridAdapter, whose own layout manager and decoration then
 * configure the list.
 */
package com.welrovan.theme.store;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.themelist.WallpaperGridAdapter;
import com.model.x.launcher.R;

import java.util.ArrayList;

import u5.WallpaperEachCategoryActivityBinding;

/** The wallpapers of one store category (extras "category" and "wallpapers") in a square-cell grid. */
public class WallpaperEachCategoryActivity extends AppCompatActivity {
    public WallpaperEachCategoryActivityBinding binding;
    public WallpaperGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.wallpaper_each_category_activity);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.wallpaper_each_category_activity_toolbar);
        toolbar.setTitle(getIntent().getStringExtra("category"));
        // The extra is cast unchecked; a missing one passes null to the adapter.
        adapter = new WallpaperGridAdapter(this, (ArrayList) getIntent().getSerializableExtra("wallpapers"));
        // Column layout and spacing come from the adapter, so a grid change belongs there.
        binding.list.setLayoutManager(adapter.layoutManager);
        binding.list.addItemDecoration(adapter.gridDecoration);
        binding.list.setAdapter(adapter);
    }
}
