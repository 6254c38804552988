package com.liveeffectlib.picmotion;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.core.CallbackDispatcher;

/** Animates parts of a photo: the user picks a photo, then sets motion points on it. */
public class PicMotionActivity extends ComponentActivity {
    public PicMotionBinding binding;
    public Bitmap sourceBitmap;
    public boolean hasPicture;
    /** The picked photo goes to CallbackDispatcher's default kind; picking nothing closes the screen. */
    public final ActivityResultLauncher<String> photoPicker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), (ActivityResultCallback) new CallbackDispatcher(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new PicMotionBinding(this);
        binding.selectButton.setOnClickListener(v -> photoPicker.launch("image/*"));
        setContentView(binding.root);
    }
}
