package com.welrovan.theme.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.themelist.ClickListenerHolder;
import app.themelist.ImageLoadTarget;
import app.themelist.MultiClickListener;
import app.themelist.ThemeSizeUpdater;
import beans.ThemeDataBeans;
import com.bumptech.glide.Glide;
import com.jallevia.launcher.util.UIUtil;
import com.model.x.launcher.R;

import rewardads.ThemeInfo;

import wallpaperlist.WallpaperDataAdapter;

/** Download screen of a store theme (extra "theme_data"): its first preview blurred behind a pager of previews. */
public class ThemeDownloadActivity extends AppCompatActivity {
    public static int sState;
    /** Set once a rewarded ad unlocked this theme. */
    public boolean rewarded;
    public Button downloadButton;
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
        downloadButton = new Button(this);
        downloadButton.setId(R.id.theme_download_button);
        downloadButton.setText(R.string.theme_download);
        downloadButton.setOnClickListener(v -> download());
        root.addView(downloadButton, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        adapter = new WallpaperDataAdapter(themeDetail.previews);
        previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewList.setAdapter(adapter);
        previewList.getViewTreeObserver().addOnPreDrawListener(new ThemeSizeUpdater(this, previewList, adapter));
        if (!themeDetail.previews.isEmpty()) {
            Glide.with(this).load(themeDetail.previews.get(0)).into(new ImageLoadTarget(this, 0));
        }
    }

    /**
     * A Prime theme needs Prime or a watched rewarded ad: otherwise the "watch an ad" dialog shows, whose reward
     * continues the download (handleReward). Other themes go on at once.
     */
    void download() {
        if (themeDetail.isPrime && !UIUtil.isPrimeAdRemove(this) && !rewarded) {
            ClickListenerHolder holder = new ClickListenerHolder(this);
            holder.listener = new MultiClickListener(this, getApplication(), new ThemeInfo(themeDetail.themeName), holder, 1);
            holder.show();
            return;
        }
        handleReward();
    }

    /** Goes on to the theme's detail page, where it is downloaded. */
    public void handleReward() {
        startActivity(new Intent(this, ThemeDetailActivity.class).putExtra("theme_data", themeDetail));
    }
}
