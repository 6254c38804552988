package com.liveeffectlib.edit;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.model.x.launcher.R;

import app.click.ClickHandler;

/** The live-effect editor; its config button opens the config sheet. */
public class EditActivity extends AppCompatActivity {
    /** The editing controls. */
    public android.view.View editPanel;
    /** The effects being edited (LiveEffectItems), in drawing order. */
    public final java.util.ArrayList<Object> effectItems = new java.util.ArrayList<>();
    /** Whether the effects changed since the editor opened. */
    public boolean modified;
    /** The effects last applied to the preview. */
    public java.util.ArrayList<Object> appliedItems = new java.util.ArrayList<>();
    /** The picked background image: a file path, or a content uri when the path is empty. */
    public String imagePath = "";
    public android.net.Uri imageUri;
    /** A picked background image goes to CallbackDispatcher kind 23. */
    public final androidx.activity.result.ActivityResultLauncher<String> imagePicker = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.GetContent(),
            (androidx.activity.result.ActivityResultCallback) new app.core.CallbackDispatcher(this, 23));

    /** Marks the picked image as the effects' background and redraws the preview. */
    public void loadImage() {
        modified = true;
        if (editPanel != null) {
            editPanel.invalidate();
        }
    }

    /** Shows the given effects in the preview. */
    public void applyItems(java.util.ArrayList<Object> items) {
        appliedItems = items;
        if (editPanel != null) {
            editPanel.invalidate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button config = new Button(this);
        config.setText(R.string.studio_edit_config);
        config.setOnClickListener(new ClickHandler(this, 18));
        config.setOnLongClickListener(v -> {
            imagePicker.launch("image/*");
            return true;
        });
        setContentView(config);
        editPanel = config;
    }
}
