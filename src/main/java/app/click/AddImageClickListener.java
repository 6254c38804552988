package app.click;

import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

/** The add tile of the wallpaper wall: opens the system photo picker; the result goes to CallbackDispatcher kind 1. */
public final class AddImageClickListener implements View.OnClickListener {
    public final WallpaperPreviewAdapter adapter;

    public AddImageClickListener(WallpaperPreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.pickImages.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }
}
