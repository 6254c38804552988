package com.widgetbox.lib.framewidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.motion.widget.DeferredTask;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.model.x.launcher.R;

import java.util.ArrayList;

/**
 * The photo-frame widget's editor: the frames offered (a list from the server), the chosen one laid out with its
 * photo slots, the user's own background photo (cropped by CropPhotoActivity) and the save button.
 */
public class FrameEditActivity extends ComponentActivity {
    /** Where the frame list comes from (Request.sBaseUrlOverride replaces it). */
    static final String FRAMES_URL = "https://files.example/frame-widget/";
    /** Picks the image of a frame slot; androidx.work.impl.MultiCallback kind 9 crops it. */
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    /** Picks the background photo, which CropPhotoActivity crops into the frame. */
    public ActivityResultLauncher<String> photoPicker;
    public FrameEditBinding binding;
    public app.frameedit.FrameHolder frameHolder;
    /** The frame styles offered (FrameWidgetBeans), in list order. */
    public final ArrayList<Object> frameItems = new ArrayList<>();
    /** The style chosen in the list. */
    public FrameWidgetBean selectedBean;
    /** The widget's saved set-up and the photo files copied for it. */
    public final FrameWidgetConfig widgetConfig = new FrameWidgetConfig();
    public final ArrayList<String> copyFiles = new ArrayList<>();
    public int widgetId;
    /** A cropped background photo (CropPhotoActivity's update event) goes into the frame. */
    private final BroadcastReceiver photoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<String> paths = new ArrayList<>(new bb.CropStateStore(context).load(widgetId).paths);
            if (!paths.isEmpty() && !paths.get(0).isEmpty()) {
                frameHolder.photoPath = paths.get(0);
                frameHolder.update("");
            }
        }
    };

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra("widget_id", 0);
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                (ActivityResultCallback) new androidx.work.impl.MultiCallback(this, 9));
        photoPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                startActivity(new Intent(this, com.jallevia.widget.rahmen.CropPhotoActivity.class).setData(uri)
                        .putExtra("widget_id", widgetId));
            }
        });
        binding = FrameEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        frameHolder = binding.frameHolder;
        // The finished frame of this widget is saved in the app's files.
        frameHolder.savePath = new java.io.File(getFilesDir(), "frame_" + widgetId + ".png").getPath();
        binding.saveButton.setOnClickListener(new app.iconmark.DispatchClickListener(this, 12));
        findViewById(R.id.frame_photo).setOnClickListener(v -> photoPicker.launch("image/*"));
        RecyclerView frames = findViewById(R.id.frames_list);
        frames.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frames.setAdapter(new app.frameedit.FrameAdapter(this));
        binding.loadingLayout.setVisibility(android.view.View.VISIBLE);
        Request.fetch(this, FRAMES_URL, "frame_widget", "frame", new Request.Callback() {
            @Override
            public void onFail(Throwable throwable) {
                runOnUiThread(new DeferredTask(26, FrameEditActivity.this, null));
            }

            @Override
            public void onMessage(String result) {
                onFail(null);
            }

            @Override
            public void onResult(ArrayList<?> beans) {
                runOnUiThread(() -> {
                    frameItems.clear();
                    for (Object node : beans) {
                        // a row without resources is no frame: its name stands in the list
                        NodeBean row = (NodeBean) node;
                        frameItems.add(row.resources != null ? row.resources : row.name);
                    }
                    new DeferredTask(26, FrameEditActivity.this, frames.getAdapter()).run();
                });
            }

            @Override
            public void onUpgrade(ArrayList<?> beans) {
                onResult(beans);
            }
        }, FrameWidgetBean.class);
        ContextCompat.registerReceiver(this, photoReceiver, new IntentFilter("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(photoReceiver);
        super.onDestroy();
    }

    /**
     * The crop screen (NewCropPhotoActivity, request 24317) returns the cropped file of the slot that asked for it
     * (the one marked Uri.EMPTY); without a crop that slot is dropped. DeferredTask kind 27 then shows the slots again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FrameWidgetBean bean = currentBean();
        if (requestCode == 24317 && bean != null) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                bean.frame_item_crop.replaceAll((slot, uri) -> uri == android.net.Uri.EMPTY ? data.getData() : uri);
            }
            bean.frame_item_crop.values().removeIf(uri -> uri == android.net.Uri.EMPTY);
            ArrayList<AddImageView> slots = new ArrayList<>();
            new DeferredTask(27, new frameedit.FrameRefreshTask(this, slots), slots).run();
        }
    }

    /** The frame chosen in the list, whose photo slots are being filled; null before one is chosen. */
    public FrameWidgetBean currentBean() {
        return frameHolder.frameBean;
    }

    /** Opens the editor of this frame widget. */
    public static void startEdit(android.content.Context context, int widgetId, String frameId) {
        android.content.Intent intent = new android.content.Intent(context, FrameEditActivity.class);
        intent.putExtra("widget_id", widgetId);
        intent.putExtra("frame_id", frameId);
        context.startActivity(intent);
    }
}
