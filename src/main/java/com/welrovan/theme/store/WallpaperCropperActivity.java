package com.welrovan.theme.store;

import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.themelist.ImageLoadTarget;
import com.bumptech.glide.Glide;
import com.model.x.launcher.R;
import com.welrovan.theme.store.view.WallpaperCropView;

/** Crops the picked image (intent data) into a wallpaper; narrow keeps one screen, wide spans the home pages. */
public class WallpaperCropperActivity extends AppCompatActivity {
    public WallpaperCropView cropView;
    public RadioButton narrowOption;
    public RadioButton wideOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        cropView = new WallpaperCropView(this);
        root.addView(cropView, new FrameLayout.LayoutParams(-1, -1));
        RadioGroup options = new RadioGroup(this);
        options.setOrientation(RadioGroup.HORIZONTAL);
        narrowOption = new RadioButton(this);
        narrowOption.setText(R.string.wallpaper_crop_narrow);
        wideOption = new RadioButton(this);
        wideOption.setText(R.string.wallpaper_crop_wide);
        options.addView(narrowOption);
        options.addView(wideOption);
        root.addView(options, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        setContentView(root);
        Uri image = getIntent().getData();
        if (image != null) {
            Glide.with(this).load(image).into(new ImageLoadTarget(this, 1));
        }
    }
}
