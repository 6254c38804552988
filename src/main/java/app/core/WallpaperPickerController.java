package app.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs the theme picker's horizontal row of wallpaper entries: it lays the row out, gives it the
 * entries' adapter and spaces the entries apart.
 */
public final class WallpaperPickerController {
    public final Context context;
    public final RecyclerView.Adapter adapter;

    public WallpaperPickerController(Context context, RecyclerView list, RecyclerView.Adapter adapter) {
        this.context = context;
        this.adapter = adapter;
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        list.addItemDecoration(new SpacingItemDecoration(this));
    }
}
