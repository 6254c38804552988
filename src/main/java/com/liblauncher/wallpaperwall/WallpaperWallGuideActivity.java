package com.liblauncher.wallpaperwall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.model.x.launcher.R;

import app.click.ClickHandler;

/** Explains the wallpaper wall; its button goes on to the wall's editor. */
public class WallpaperWallGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button next = new Button(this);
        next.setId(R.id.action);
        next.setText(R.string.wallpaper_wall_start);
        next.setOnClickListener(new ClickHandler(this, 0));
        setContentView(next);
    }
}
