package com.liblauncher.wallpaperwall;

import android.os.Bundle;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.model.x.launcher.R;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.core.CallbackDispatcher;

/** The wallpaper wall's editor: the chosen photos (extra "photos") and the button that sets the wall as live wallpaper. */
public class WallpaperWallPreviewActivity extends ComponentActivity {
    public ArrayList<String> photos = new ArrayList<>();
    public WallpaperWallPreviewBinding binding;
    /** Picks more photos for the wall; the result goes to CallbackDispatcher kind 1. */
    public final ActivityResultLauncher<String> photoPicker = registerForActivityResult(
            new ActivityResultContracts.GetMultipleContents(), (ActivityResultCallback) new CallbackDispatcher(this, 1));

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
        binding = new WallpaperWallPreviewBinding(this);
        binding.root.addView(apply);
        Button add = new Button(this);
        add.setId(R.id.wallpaper_wall_add);
        add.setText(R.string.wallpaper_wall_add);
        add.setOnClickListener(v -> photoPicker.launch("image/*"));
        binding.root.addView(add);
        setContentView(binding.root);
    }
}
