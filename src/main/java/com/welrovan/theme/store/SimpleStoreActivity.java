package com.welrovan.theme.store;

import android.os.Bundle;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.model.x.launcher.R;

import app.core.CallbackDispatcher;

/** A plain store page; its button picks an image from the gallery to set as wallpaper. */
public class SimpleStoreActivity extends ComponentActivity {
    /** The picked image goes to CallbackDispatcher kind 25, which opens WallpaperSetActivity. */
    public final ActivityResultLauncher<String> imagePicker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), (ActivityResultCallback) new CallbackDispatcher(this, 25));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button pick = new Button(this);
        pick.setId(R.id.store_pick_image);
        pick.setText(R.string.store_pick_image);
        pick.setOnClickListener(v -> imagePicker.launch("image/*"));
        setContentView(pick);
    }
}
