package app.themelist;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.model.x.launcher.R;

import java.util.ArrayList;

/**
 * Square-cell wallpaper grid for one category. It builds its own GridLayoutManager with the column
 * count from resources.
 */
public final class WallpaperGridAdapter extends RecyclerView.Adapter {
    public final GridLayoutManager layoutManager;
    public final WallpaperEachCategoryActivity activity;

    public LayoutInflater inflater;
    public ArrayList wallpapers;
    public final int itemSize;
    public final GridMetrics gridMetrics;

    public WallpaperGridAdapter(WallpaperEachCategoryActivity wallpaperEachCategoryActivity, ArrayList arrayList) {
        this.activity = wallpaperEachCategoryActivity;
        this.wallpapers = arrayList;
        int integer = wallpaperEachCategoryActivity.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        this.layoutManager = new GridLayoutManager(wallpaperEachCategoryActivity, integer);
        this.inflater = LayoutInflater.from(wallpaperEachCategoryActivity);
        int dimension = (int) wallpaperEachCategoryActivity.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        DisplayMetrics displayMetrics = wallpaperEachCategoryActivity.getResources().getDisplayMetrics();
        // The cell side uses the shorter screen edge, so rotation doesn't change it. With width
        // 1080, padding 16 and 3 columns, (1080 - 48) / 3 = 344.
        this.itemSize = (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - (dimension * 3)) / integer;
        // Half padding by shift: 16 >> 1 = 8.
        this.gridMetrics = new GridMetrics(integer, dimension, dimension >> 1);
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.wallpapers;
        // A null list counts as empty.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WallpaperViewHolder themeListAdapterHolder = (WallpaperViewHolder) viewHolder;
        ViewGroup.LayoutParams layoutParams = themeListAdapterHolder.itemView.getLayoutParams();
        // Without layout params the cell keeps its inflated size.
        if (layoutParams != null) {
            layoutParams.width = this.itemSize;
            layoutParams.height = this.itemSize;
        }

        themedata.WallpaperEntry information = (themedata.WallpaperEntry) this.wallpapers.get(i);
        com.bumptech.glide.Glide.with(this.activity).load(information.thumbnailUrl).listener(new imageload.GlideTargetWrapper(themeListAdapterHolder.image)).into(themeListAdapterHolder.image);

        themeListAdapterHolder.itemView.setTag(information);
        // The click task gets the entry captured at bind time.
        themeListAdapterHolder.itemView.setOnClickListener(new effectlist.ItemClickTask(6, this, information));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Inflated against the parent without attaching, because RecyclerView attaches the view
        // itself.
        return new WallpaperViewHolder(this.inflater.inflate(R.layout.wallpaper_each_categroy_item, viewGroup, false));
    }
}
