/*
 * Builds a GridView that fills this frame, with its column count taken from a resource. Both the
 * WallpaperLocalAdapter and the long-press listener are given this view. The wallpaper paths are
 * read once, at construction.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.GridView;

import app.themelist.WallpaperLocalAdapter;
import app.themelist.WallpaperLongClickListener;
import com.model.x.launcher.R;

import java.util.ArrayList;

/** Grid of the wallpapers saved on this device, behind a "choose" cell; long-press a wallpaper to delete it. */
public class WallpaperLocalView extends FrameLayout {
    public final Context context;
    public final Drawable placeholder = new ColorDrawable(0xFFCCCCCC);
    public ArrayList<String> wallpaperPaths;
    public final WallpaperLocalAdapter adapter;
    public final GridView gridView;

    public WallpaperLocalView(Context context) {
        this(context, null);
    }

    public WallpaperLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        b.ScreenMetrics.init(context);
        wallpaperPaths = e6.FavoriteStore.listWallpapers();
        gridView = new GridView(context);
        // The column count is a resource integer, so it can differ per configuration.
        gridView.setNumColumns(getResources().getInteger(R.integer.theme_gire_wallpaper_column));
        // Created after wallpaperPaths and gridView are assigned, since it receives this view and
        // may read them.
        adapter = new WallpaperLocalAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemLongClickListener(new WallpaperLongClickListener(this));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
