package com.welrovan.theme.store;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.jallevia.launcher.util.UIUtil;
import com.model.x.launcher.R;
import com.welrovan.theme.store.util.WallpaperUtils;

import app.event.MultiEventHandler;
import app.themelist.ActivityDialogHolder;
import app.themelist.ClickListenerHolder;

import themedata.WallpaperEntry;

/** Full view of one store wallpaper (extra "wallpaper_item"), panned and zoomed (TransformSetImageView), where the user sets it. */
public class WallpaperSetActivity extends AppCompatActivity {
    public WallpaperEntry wallpaper;
    public TransformSetImageView imageView;
    /** Set once the wallpaper preview is ready to be applied. */
    public boolean ready;
    /** Set once a rewarded ad was watched for this wallpaper. */
    public boolean rewarded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.set_wallpaper_activity);
        imageView = findViewById(R.id.set_wallpaper_activity_image_view);
        imageView.readyListener = new MultiEventHandler(this, 0);
        Button setButton = findViewById(R.id.set_wallpaper_activity_set_button);
        setButton.setText(R.string.wallpaper_set);
        setButton.setOnClickListener(v -> onSetClick());
        findViewById(R.id.set_wallpaper_activity_back_button).setOnClickListener(v -> finish());
        wallpaper = (WallpaperEntry) getIntent().getSerializableExtra("wallpaper_item");
        if (wallpaper != null) {
            Glide.with(this).load(wallpaper.imageUrl).into(imageView);
        }
    }

    /** Without Prime or a watched rewarded ad the "watch an ad" dialog shows first. */
    void onSetClick() {
        if (!UIUtil.isPrimeAdRemove(this) && !rewarded) {
            ClickListenerHolder dialog = new ClickListenerHolder(this);
            dialog.listener = new ActivityDialogHolder(this, dialog);
            dialog.show();
            return;
        }
        applyWallpaper();
    }

    /** Sets the shown image as the wallpaper, cropped to the suggested size (nothing before it is ready). */
    public void applyWallpaper() {
        Drawable drawable = imageView.getDrawable();
        if (!ready || !(drawable instanceof BitmapDrawable)) {
            return;
        }
        WallpaperUtils.setWallpaper(this, ((BitmapDrawable) drawable).getBitmap());
        finish();
    }

    /** Opens the set screen for a downloaded live wallpaper. */
    public static void start(android.app.Activity activity, app.wpdata.LiveWallpaperItem item) {
        android.content.Intent intent = new android.content.Intent(activity, WallpaperSetActivity.class);
        intent.putExtra("wallpaper_item", item);
        activity.startActivity(intent);
    }
}
