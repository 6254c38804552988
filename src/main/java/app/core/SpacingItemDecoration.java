/*
 * Gives each item of the picker list except the last a right gap of the picker padding dimension,
 * so gaps fall only between entries.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final WallpaperPickerController owner;

    public SpacingItemDecoration(WallpaperPickerController owner) {
        this.owner = owner;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        WallpaperPickerController wallpaperPickerController = this.owner;
        // With 5 items, positions 0 to 3 get the gap and 4 gets none; the dimension is read on
        // every call and truncated to whole pixels.
        if (recyclerView.getChildAdapterPosition(view) < wallpaperPickerController.adapter.getItemCount() - 1) {
            rect.right = (int) wallpaperPickerController.context.getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding);
        }
    }
}
