package com.tcg.libgdxwallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.model.x.launcher.R;
import launcher.clicks.ClickHandler;

/** The live wallpaper's screen: its button sets GdxWallpaperService as the live wallpaper (or says it already is). */
public class MainActivity extends AppCompatActivity {
    /** A set-wallpaper request is out (the system picker was started). */
    public boolean pendingLiveWallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button set = new Button(this);
        set.setId(R.id.live_wallpaper_set);
        set.setText(R.string.set_live_wallpaper);
        set.setOnClickListener(new ClickHandler(this, 9));
        setContentView(set);
    }

    public boolean isLiveWallpaperActive() {
        WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
        return info != null && new ComponentName(this, GdxWallpaperService.class).equals(info.getComponent());
    }

    /** Opens the system's live-wallpaper preview for this app's wallpaper. */
    public static void startLiveWallpaper(MainActivity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, GdxWallpaperService.class));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.pendingLiveWallpaper = false;
        }
    }
}
