package com.liblauncher.wallpaperwall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.model.x.launcher.R;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.databinding.WallpaperWallPreviewBinding;

/** The wallpaper wall's editor: the chosen photos (extra "photos") and the button that sets the wall as live wallpaper. */
public class WallpaperWallPreviewActivity extends Activity {
    public ArrayList<String> photos = new ArrayList<>();
    public WallpaperWallPreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> chosen = getIntent().getStringArrayListExtra("photos");
        if (chosen != null) {
            photos.addAll(chosen);
        }
        Button apply = new Button(this);
        apply.setId(R.id.action);
        apply.setText(R.string.wallpaper_wall_apply);
        apply.setOnClickListener(new ClickHandler(this, 1));
        setContentView(apply);
    }
}
