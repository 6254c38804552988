package com.welrovan.theme.store;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jallevia.launcher.util.UIUtil;
import com.model.x.launcher.R;
import com.welrovan.theme.store.util.WallpaperUtils;

import app.themelist.ActivityDialogHolder;
import app.themelist.ClickListenerHolder;

import themedata.WallpaperEntry;

/** Full view of one store wallpaper (extra "wallpaper_item"), where the user sets it. */
public class WallpaperSetActivity extends AppCompatActivity {
    public WallpaperEntry wallpaper;
    public ImageView imageView;
    /** Set once the wallpaper preview is ready to be applied. */
    public boolean ready;
    /** Set once a rewarded ad was watched for this wallpaper. */
    public boolean rewarded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout root = new FrameLayout(this);
        root.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        Button setButton = new Button(this);
        setButton.setId(R.id.wallpaper_set_button);
        setButton.setText(R.string.wallpaper_set);
        setButton.setOnClickListener(v -> onSetClick());
        root.addView(setButton, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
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

    /** Sets the shown image as the wallpaper, cropped to the suggested size (nothing while it isn't loaded). */
    public void applyWallpaper() {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        PointF size = WallpaperUtils.getWallpaperSuggest(getResources(), (WindowManager) getSystemService(WINDOW_SERVICE));
        Bitmap bitmap = WallpaperUtils.cropWallpaperBitmap(((BitmapDrawable) drawable).getBitmap(), size, null);
        WallpaperUtils.realSetWallpaper(this, bitmap, size);
        WallpaperUtils.saveSuggestWallpaperDimension(this);
        finish();
    }

    /** Opens the set screen for a downloaded live wallpaper. */
    public static void start(android.app.Activity activity, app.wpdata.LiveWallpaperItem item) {
        android.content.Intent intent = new android.content.Intent(activity, WallpaperSetActivity.class);
        intent.putExtra("wallpaper_item", item);
        activity.startActivity(intent);
    }
}
