package com.liveeffectlib.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.DeferredTask;
import androidx.documentfile.provider.DocumentFile;

import com.model.x.launcher.R;

import app.click.ClickHandler;
import app.connection.MultiHandler;
import app.dispatch.DispatchRunnable;
import app.loader.TaskExecutor;

/** The live-effect editor; its config button opens the config sheet. */
public class EditActivity extends AppCompatActivity {
    /** Request code of the effect-folder picker. */
    public static int sRequestCode = 1001;
    /** The editing controls. */
    public android.view.View editPanel;
    /** Covers the editor while an effect folder is imported. */
    public android.view.View overlayView;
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

    /** A picked GIF joins the effects (MultiHandler.onImagePicked). */
    public final androidx.activity.result.ActivityResultLauncher<String> gifPicker = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new MultiHandler(this, 0)::onImagePicked);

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
        overlayView = new android.view.View(this);
        overlayView.setBackgroundColor(0x80000000);
        overlayView.setVisibility(android.view.View.GONE);
        addContentView(overlayView, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        Button importFolder = new Button(this);
        importFolder.setId(R.id.edit_import_effect);
        importFolder.setText(R.string.edit_import_effect);
        importFolder.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), sRequestCode));
        addContentView(importFolder, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        Button gif = new Button(this);
        gif.setText(R.string.edit_add_gif);
        gif.setOnClickListener(v -> gifPicker.launch("image/gif"));
        addContentView(gif, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
    }

    /** A picked effect folder is copied in off the main thread (DeferredTask 28) behind the overlay. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != sRequestCode || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        overlayView.setVisibility(android.view.View.VISIBLE);
        TaskExecutor.execute(new DeferredTask(28, this, DocumentFile.fromTreeUri(this, data.getData())));
        TaskExecutor.execute(() -> runOnUiThread(new DispatchRunnable(this, 27)));
    }
}
