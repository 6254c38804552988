package com.welrovan.theme.store;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.themelist.ImageLoadTarget;
import app.themelist.ThemeSizeUpdater;
import beans.ThemeDataBeans;
import com.bumptech.glide.Glide;

import wallpaperlist.WallpaperDataAdapter;

/** Download screen of a store theme (extra "theme_data"): its first preview blurred behind a pager of previews. */
public class ThemeDownloadActivity extends AppCompatActivity {
    public ThemeDataBeans themeDetail;
    public ImageView backgroundView;
    public RecyclerView previewList;
    public WallpaperDataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeDetail = (ThemeDataBeans) getIntent().getSerializableExtra("theme_data");
        if (themeDetail == null) {
            themeDetail = new ThemeDataBeans();
        }
        FrameLayout root = new FrameLayout(this);
        backgroundView = new ImageView(this);
        root.addView(backgroundView, new FrameLayout.LayoutParams(-1, -1));
        previewList = new RecyclerView(this);
        root.addView(previewList, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
        adapter = new WallpaperDataAdapter(themeDetail.previews);
        previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewList.setAdapter(adapter);
        previewList.getViewTreeObserver().addOnPreDrawListener(new ThemeSizeUpdater(this, previewList, adapter));
        if (!themeDetail.previews.isEmpty()) {
            Glide.with(this).load(themeDetail.previews.get(0)).into(new ImageLoadTarget(this, 0));
        }
    }
}
