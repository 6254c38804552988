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

    /** Opens the set screen for a downloaded live wallpaper. */
    public static void start(android.app.Activity activity, app.wpdata.LiveWallpaperItem item) {
        android.content.Intent intent = new android.content.Intent(activity, WallpaperSetActivity.class);
        intent.putExtra("wallpaper_item", item);
        activity.startActivity(intent);
    }
}
