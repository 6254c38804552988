/*
 * Fills a horizontal, snapping RecyclerView with wallpapers from a Request.fetch started in the
 * constructor; both onResult and onUpgrade post show to the UI thread, which rebuilds the
 * wallpapers list from the node beans and refreshes the adapter.
 */
package com.jallevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.List;

import launcher.widget.WallpaperAdapter;
import launcher.widget.WallpaperSnapScrollListener;
import launcher.widget.WallpaperSpacingDecoration;

/**
 * Parallax wallpaper showcase: a horizontal list of round wallpaper previews that snaps to one item at a time.
 * The list comes from the wallpaper server (the last list is kept and shown at once).
 */
public final class ParallaxWallpaperDisplayWidgetView extends OSBasicWidget {
    static final String BASE_URL = "https://files.example/parallax-wallpaper/";

    public final List<WallpaperItem> wallpapers = new ArrayList<>();
    public final LayoutInflater inflater;
    public final RecyclerView recyclerView;
    public final int spacing;
    public final int itemWidth;
    public final int itemHeight;

    public ParallaxWallpaperDisplayWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        // The three sizes are read before this is handed to the decoration, scroll listener and
        // adapter, so all final fields are set by then.
        spacing = getResources().getDimensionPixelSize(R.dimen.parallax_widget_spacing);
        itemWidth = getResources().getDimensionPixelSize(R.dimen.parallax_widget_item_width);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.parallax_widget_item_height);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // After a fling the snap helper settles the list on a single item; the scroll listener
        // gets the same helper.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new WallpaperSpacingDecoration(this));
        recyclerView.addOnScrollListener(new WallpaperSnapScrollListener(this, snapHelper));
        recyclerView.setAdapter(new WallpaperAdapter(this));
        // mWidgetContainer already exists here, made by init() during the super constructor.
        mWidgetContainer.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Request.fetch(context, BASE_URL, "parallax_wallpaper", "parallax", new Request.Callback() {
            @Override
            public void onFail(Throwable throwable) {
                // On failure the list is left as it was.
                throwable.printStackTrace();
            }

            @Override
            public void onMessage(String result) {
            }

            @Override
            public void onResult(ArrayList<?> beans) {
                // Callbacks may arrive off the main thread, and views may only change on it;
                // runOnUiThread runs at once when already there.
                mLauncher.runOnUiThread(() -> show(beans));
            }

            @Override
            public void onUpgrade(ArrayList<?> beans) {
                // A newer list replaces the shown one the same way.
                mLauncher.runOnUiThread(() -> show(beans));
            }
        }, TypeToken.get(WallpaperItem.class).getType());
    }

    /** Replaces the list with the fetched nodes; each node's name and preview go onto its wallpaper. */
    void show(ArrayList<?> beans) {
        // Clearing first means a result followed by an upgrade replaces the items instead of
        // adding them twice.
        wallpapers.clear();
        for (Object bean : beans) {
            NodeBean node = (NodeBean) bean;
            // A node without resources still yields an item, so every node shows with at least its
            // name.
            WallpaperItem item = node.resources != null ? (WallpaperItem) node.resources : new WallpaperItem();
            item.name = node.name;
            // With no preview on the node, the item keeps any previewUrl its resources already
            // had.
            if (node.preview != null) {
                item.previewUrl = node.preview;
            }
            wallpapers.add(item);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.parallax_wallpaper_widget);
    }
}
