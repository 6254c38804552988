package com.android.wallpaperpicker;

import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import com.model.x.launcher.R;
import java.io.IOException;
import java.io.InputStream;

/** The in-app wallpaper picker: shows the current wallpaper and sets an image the user picks as the new one. */
public class WallpaperPickerActivity extends AppCompatActivity {
    private static final String TAG = "WallpaperPicker";
    private ActivityResultLauncher<String> mImagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_picker);
        ImageView preview = findViewById(R.id.wallpaper_preview);
        try {
            preview.setImageDrawable(WallpaperManager.getInstance(this).getDrawable());
        } catch (RuntimeException e) {
            Log.w(TAG, "Current wallpaper unavailable", e);
        }
        mImagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::setWallpaper);
        findViewById(R.id.wallpaper_pick_image).setOnClickListener(v -> mImagePicker.launch("image/*"));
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
