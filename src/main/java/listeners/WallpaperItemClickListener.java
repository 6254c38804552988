/*
 * Keeps the adapter, holder and item from bind time, but reads the holder's position again on each
 * tap, so rows that moved after binding still map right; onClick never reads item.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import launcher.widget.ParallaxWallpaperHolder;
import launcher.widget.WallpaperAdapter;

/**
 * Tap on a wallpaper of the parallax wallpaper widget: the list snaps to it; the last item ("more") opens the
 * wallpaper picker.
 */
public final class WallpaperItemClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final ParallaxWallpaperHolder holder;
    public final WallpaperItem item;

    public WallpaperItemClickListener(WallpaperAdapter adapter, ParallaxWallpaperHolder holder, WallpaperItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the holder is unbound or waits for a layout pass, so the tap is
        // dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The last slot is "more": with 6 items, position 5 opens the picker and positions 0 to 4
        // scroll.
        if (position == adapter.getItemCount() - 1) {
            view.getContext().startActivity(new Intent(view.getContext(), WallpaperPickerActivity.class));
        } else {
            // Scrolls the widget's own RecyclerView, which is reached through the adapter.
            adapter.widget.recyclerView.smoothScrollToPosition(position);
        }
    }
}
