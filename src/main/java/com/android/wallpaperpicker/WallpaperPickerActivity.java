package com.android.wallpaperpicker;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import com.liblauncher.wallpaperwall.WallpaperWallGuideActivity;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.model.x.launcher.R;
import java.io.IOException;
import java.io.InputStream;

/** The in-app wallpaper picker: shows the current wallpaper and sets an image the user picks as the new one. */
public class WallpaperPickerActivity extends AppCompatActivity {
    private static final String TAG = "WallpaperPicker";
    private ActivityResultLauncher<String> mImagePicker;
    /** The other kinds of wallpaper, in the order of R.array.wallpaper_entries: each entry opens its screen. */
    static final Class<?>[] ENTRY_SCREENS = {LiveEffectSettingActivity.class, WallpaperWallGuideActivity.class,
            com.videoclip.MainActivity.class, com.tcg.libgdxwallpaper.MainActivity.class, PicMotionActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_picker);
        ImageView preview = findViewById(R.id.wallpaper_preview);
        try {
            preview.setImageDrawable(WallpaperManager.getInstance(this).getDrawable());
        } catch (RuntimeException | LinkageError e) {
            Log.w(TAG, "Current wallpaper unavailable", e);
        }
        mImagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::setWallpaper);
        findViewById(R.id.wallpaper_pick_image).setOnClickListener(v -> mImagePicker.launch("image/*"));
        String[] labels = getResources().getStringArray(R.array.wallpaper_entries);
        for (int i = 0; i < labels.length; i++) {
            Class<?> screen = ENTRY_SCREENS[i];
            Button entry = new Button(this);
            entry.setText(labels[i]);
            entry.setOnClickListener(v -> startActivity(new Intent(this, screen)));
            ((ViewGroup) preview.getParent()).addView(entry);
        }
    }

    /** Sets the picked image as the wallpaper and closes the picker; a cancelled pick leaves it open. */
    void setWallpaper(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            WallpaperManager.getInstance(this).setStream(in);
            setResult(RESULT_OK);
            finish();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Unable to set wallpaper from " + uri, e);
        }
    }
}
