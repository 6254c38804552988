package com.widgetbox.lib.framewidget;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.model.x.launcher.R;

/** The photo-frame widget's editor. */
public class FrameEditActivity extends ComponentActivity {
    /** Picks the image of a frame; the chosen one is kept in pickedImage. */
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    public Uri pickedImage;
    public FrameEditBinding binding;
    public app.frameedit.FrameHolder frameHolder;
    /** The frame being edited. */
    public final j9.FrameItem frame = new j9.FrameItem();
    /** The frame styles offered (FrameWidgetBeans), in list order. */
    public final java.util.ArrayList<Object> frameItems = new java.util.ArrayList<>();
    /** The style chosen in the list. */
    public FrameWidgetBean selectedBean;
    /** The widget's saved set-up and the photo files copied for it. */
    public final FrameWidgetConfig widgetConfig = new FrameWidgetConfig();
    public final java.util.ArrayList<String> copyFiles = new java.util.ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> pickedImage = uri);
        binding = FrameEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        frameHolder = binding.frameHolder;
        // The finished frame of this widget is saved in the app's files.
        frameHolder.savePath = new java.io.File(getFilesDir(), "frame_" + getIntent().getIntExtra("widget_id", 0) + ".png").getPath();
        binding.saveButton.setOnClickListener(new app.iconmark.DispatchClickListener(this, 12));
    }
    public j9.FrameItem currentBean() {
        return frame;
    }

    /** Opens the editor of this frame widget. */
    public static void startEdit(android.content.Context context, int widgetId, String frameId) {
        android.content.Intent intent = new android.content.Intent(context, FrameEditActivity.class);
        intent.putExtra("widget_id", widgetId);
        intent.putExtra("frame_id", frameId);
        context.startActivity(intent);
    }
}
