/*
 * Lists one category's wallpapers in a grid of square cells, loading each thumbnail with Glide and
 * attaching a click task that carries the entry. The constructor builds the grid layout manager,
 * the cell size and the gap decoration from resources, ready for the activity to attach. Each cell
 * gets the same square size, worked out from the screen's shorter side, so the size does not
 * change with orientation.
 */
package app.themelist;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.model.x.launcher.R;

import java.util.ArrayList;

public final class WallpaperGridAdapter extends RecyclerView.Adapter {
    public final GridLayoutManager layoutManager;
    public final WallpaperEachCategoryActivity activity;

    public LayoutInflater inflater;
    /**
     * This may be null, in which case getItemCount reports no rows.
     */
    public ArrayList wallpapers;
    public final int itemSize;
    public final GridGapDecoration gridDecoration;

    public WallpaperGridAdapter(WallpaperEachCategoryActivity wallpaperEachCategoryActivity, ArrayList wallpapers) {
        this.activity = wallpaperEachCategoryActivity;
        this.wallpapers = wallpapers;
        int columns = wallpaperEachCategoryActivity.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        this.layoutManager = new GridLayoutManager(wallpaperEachCategoryActivity, columns);
        this.inflater = LayoutInflater.from(wallpaperEachCategoryActivity);
        int padding = (int) wallpaperEachCategoryActivity.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        DisplayMetrics displayMetrics = wallpaperEachCategoryActivity.getResources().getDisplayMetrics();
        // The cell size is the shorter screen side minus three paddings, divided by the column
        // count. For example, 1080 px, padding 24 and 3 columns gives (1080 - 72) / 3 = 336.
        this.itemSize = (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - (padding * 3)) / columns;
        // The gap decoration gets the column count, the padding and half the padding (padding >>
        // 1); a padding of 24 gives 12.
        this.gridDecoration = new GridGapDecoration(columns, padding, padding >> 1);
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.wallpapers;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Views with no layout params keep their inflated size.
        if (layoutParams != null) {
            layoutParams.width = this.itemSize;
            layoutParams.height = this.itemSize;
        }

        themedata.WallpaperEntry entry = (themedata.WallpaperEntry) this.wallpapers.get(position);
        // ThumbnailLoadListener receives the same image view that Glide loads into.
        com.bumptech.glide.Glide.with(this.activity).load(entry.thumbnailUrl).listener(new imageload.ThumbnailLoadListener(holder.image)).into(holder.image);

        // The entry is stored both as the view's tag and inside the click task.
        holder.itemView.setTag(entry);
        holder.itemView.setOnClickListener(new effectlist.ItemClickTask(6, this, entry));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new WallpaperViewHolder(this.inflater.inflate(R.layout.wallpaper_each_categroy_item, viewGroup, false));
    }
}
