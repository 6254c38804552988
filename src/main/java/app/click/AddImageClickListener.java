package app.click;

import android.view.View;

import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity;

/** The add tile of the wallpaper wall: opens the image selector; the result goes to CallbackDispatcher kind 1. */
public final class AddImageClickListener implements View.OnClickListener {
    public final WallpaperPreviewAdapter adapter;

    public AddImageClickListener(WallpaperPreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.pickImages.launch(WallpaperWallPreviewActivity.MAX_PICK);
    }
}
