package app.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import preview.PreviewViewHolder;

/**
 * Runs the theme picker's horizontal row of wallpaper entries: it lays the row out, gives it the
 * entries' adapter and spaces the entries apart. A previewed wallpaper recolours the picker through
 * CompositeCallback.applyThemePreview.
 */
public final class WallpaperPickerController {
    public final Context context;
    public final RecyclerView.Adapter adapter;
    public final PreviewViewHolder previewHolder;
    public final WallpaperViewModel wallpaperViewModel;
    public final PickerViewModel pickerViewModel;

    public WallpaperPickerController(Context context, RecyclerView list, RecyclerView.Adapter adapter, PreviewViewHolder previewHolder,
            WallpaperViewModel wallpaperViewModel, PickerViewModel pickerViewModel) {
        this.context = context;
        this.adapter = adapter;
        this.previewHolder = previewHolder;
        this.wallpaperViewModel = wallpaperViewModel;
        this.pickerViewModel = pickerViewModel;
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        list.addItemDecoration(new SpacingItemDecoration(this));
    }
}
