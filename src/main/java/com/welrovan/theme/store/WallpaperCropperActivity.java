/*
 * Builds its screen in code: a full-size crop view, a row with the narrow and wide options at the
 * bottom, and a set button at the top end. It then loads the image from the intent's data into a
 * target bound to this activity. The set button and the load target both get this activity, so
 * they can reach its public views and fields.
 */
package com.welrovan.theme.store;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.themelist.ImageLoadTarget;
import com.bumptech.glide.Glide;
import com.model.x.launcher.R;
import com.welrovan.theme.store.view.WallpaperCropView;
import launcher.clicks.ClickHandler;

/** Crops the picked image (intent data) into a wallpaper; narrow keeps one screen, wide spans the home pages. */
public class WallpaperCropperActivity extends AppCompatActivity {
    public WallpaperCropView cropView;
    public RadioButton narrowOption;
    public RadioButton wideOption;
    /** Where the crop goes once chosen: 0 home, 1 lock, 2 both; cropReady once the user has chosen. */
    public int wallpaperWhich = 2;
    public boolean cropReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        cropView = new WallpaperCropView(this);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT in these layout params.
        root.addView(cropView, new FrameLayout.LayoutParams(-1, -1));
        RadioGroup options = new RadioGroup(this);
        options.setOrientation(RadioGroup.HORIZONTAL);
        narrowOption = new RadioButton(this);
        narrowOption.setText(R.string.wallpaper_crop_narrow);
        wideOption = new RadioButton(this);
        wideOption.setText(R.string.wallpaper_crop_wide);
        // Neither option is checked here.
        options.addView(narrowOption);
        options.addView(wideOption);
        root.addView(options, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        Button set = new Button(this);
        set.setId(R.id.wallpaper_crop_set);
        set.setText(R.string.wallpaper_crop_set);
        set.setOnClickListener(new ClickHandler(this, 7));
        root.addView(set, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.TOP | android.view.Gravity.END));
        setContentView(root);
        Uri image = getIntent().getData();
        // Without intent data nothing is loaded and the crop view stays empty.
        if (image != null) {
            Glide.with(this).load(image).into(new ImageLoadTarget(this, 1));
        }
    }
}
