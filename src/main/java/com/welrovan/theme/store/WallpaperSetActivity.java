package com.welrovan.theme.store;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import themedata.WallpaperEntry;

/** Full view of one store wallpaper (extra "wallpaper_item"), where the user sets it. */
public class WallpaperSetActivity extends AppCompatActivity {
    public WallpaperEntry wallpaper;
    public ImageView imageView;
    /** Set once the wallpaper preview is ready to be applied. */
    public boolean ready;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(imageView);
        wallpaper = (WallpaperEntry) getIntent().getSerializableExtra("wallpaper_item");
        if (wallpaper != null) {
            Glide.with(this).load(wallpaper.imageUrl).into(imageView);
        }
    }
}
