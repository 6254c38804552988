/*
 * Lists local wallpapers in a grid behind one leading choose cell. Position 0 uses the choose
 * layout, and position n shows wallpaperPaths entry n - 1 loaded with Glide. Each cell's height is
 * fixed from the screen width and column count, and a recycled view of the wrong layout is
 * replaced by a fresh inflate.
 */
package app.themelist;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import b.ScreenMetrics;
import com.bumptech.glide.Glide;
import com.welrovan.theme.store.WallpaperLocalView;
import com.model.x.launcher.R;

import java.io.File;

public final class WallpaperLocalAdapter extends BaseAdapter {
    public final int itemHeight;
    public final WallpaperLocalView wallpaperView;

    public WallpaperLocalAdapter(WallpaperLocalView wallpaperLocalView) {
        this.wallpaperView = wallpaperLocalView;
        int columns = this.wallpaperView.getContext().getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        // Each column's width leaves 10 dp for each of columns + 1 gaps, and the height is 80% of
        // that width. Width 1080, density 3 and 3 columns give (1080 - 120) / 3 = 320, so the
        // height is 256.
        this.itemHeight = (int) ((((int) ((ScreenMetrics.screenWidth - (((columns + 1) * 10) * ScreenMetrics.density)) / columns)) * 0.8f));
    }

    /**
     * Returns false for position 0 or for a view without the wallpaperitem image, so getView can
     * inflate a proper item view and try again.
     */
    public final boolean bindWallpaper(int position, View view) {
        if (position == 0) {
            return false;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.wallpaperitem);
        if (imageView == null) {
            return false;
        }
        WallpaperLocalView wallpaperLocalView = this.wallpaperView;
        Glide.with(wallpaperLocalView.context).load(Uri.fromFile(new File((String) wallpaperLocalView.wallpaperPaths.get(position - 1)))).placeholder(wallpaperLocalView.placeholder).into(imageView);
        // The tag is the file name without ".png", which WallpaperDeleteListener reads back.
        view.setTag(new File((String) this.wallpaperView.wallpaperPaths.get(position - 1)).getName().replace(".png", ""));
        return true;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // One more than the number of paths, to make room for the choose cell.
        return 1 + this.wallpaperView.wallpaperPaths.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        // The layout ids tell the two cell kinds apart, so a recycled view of the other kind is
        // inflated anew instead of reused.
        if (view == null) {
            if (position == 0) {
                view = LayoutInflater.from(this.wallpaperView.context).inflate(R.layout.play_wallpaper_choose_item, parent, false);
            } else {
                view = LayoutInflater.from(this.wallpaperView.context).inflate(R.layout.play_wallpaper_item, parent, false);
            }
            view.getLayoutParams().height = this.itemHeight;
        } else if (position == 0) {
            if (view.getId() != R.id.local_wallpaper_choose_item) {
                view = LayoutInflater.from(this.wallpaperView.context).inflate(R.layout.play_wallpaper_choose_item, parent, false);
                view.getLayoutParams().height = this.itemHeight;
            }
        } else if (view.getId() != R.id.local_wallpaper_item) {
            view = LayoutInflater.from(this.wallpaperView.context).inflate(R.layout.play_wallpaper_item, parent, false);
            view.getLayoutParams().height = this.itemHeight;
        }
        if (!bindWallpaper(position, view)) {
            if (position == 0) {
                return view;
            }
            view = LayoutInflater.from(this.wallpaperView.context).inflate(R.layout.play_wallpaper_item, parent, false);
            view.getLayoutParams().height = this.itemHeight;
            bindWallpaper(position, view);
        }
        return view;
    }
}
