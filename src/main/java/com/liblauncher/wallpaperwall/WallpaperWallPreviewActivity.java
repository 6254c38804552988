package com.liblauncher.wallpaperwall;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallery.imageselector.ImageSelectorContract;
import com.model.x.launcher.R;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.click.WallpaperPreviewAdapter;
import app.core.CallbackDispatcher;
import app.databinding.WallpaperWallPreviewBinding;

/**
 * The wallpaper wall's editor: the chosen photos (extra "photos") in a strip whose first tile adds more, and the
 * button that sets the wall as live wallpaper.
 */
public class WallpaperWallPreviewActivity extends ComponentActivity {
    public ArrayList<String> photos = new ArrayList<>();
    public WallpaperWallPreviewBinding binding;
    public WallpaperPreviewAdapter adapter;
    /** The image selector (up to MAX_PICK photos); CallbackDispatcher kind 1 copies the picked photos in. */
    public ActivityResultLauncher<Integer> pickImages;
    public static final int MAX_PICK = 9;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> chosen = getIntent().getStringArrayListExtra("photos");
        if (chosen != null) {
            photos.addAll(chosen);
        }
        pickImages = registerForActivityResult(new ImageSelectorContract(),
                (ActivityResultCallback) new CallbackDispatcher(this, 1));
        binding = WallpaperWallPreviewBinding.inflate(getLayoutInflater());
        binding.action.setOnClickListener(new ClickHandler(this, 1));
        binding.selectCountLabel.setText(getResources().getString(R.string.wallpaper_select_img_label, photos.size()));
        adapter = new WallpaperPreviewAdapter(this);
        binding.wallpaperList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.wallpaperList.setAdapter(adapter);
        setContentView(binding.getRoot());
    }
}
