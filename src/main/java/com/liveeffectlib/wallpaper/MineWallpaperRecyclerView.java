/*
 * Shows the names in wallpapers as a three-column grid of text cells; loadWallpapers refills that
 * list and tells the adapter. The adapter reads aspectRatio when it creates a cell and the list
 * when it binds one, so both should be set before cells are made.
 */
package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Wallpaper list of the "Mine" pages; with showLiveWallpapers it lists the live wallpapers installed on the
 * device. aspectRatio makes the cells screen-shaped; mine marks the user's own list.
 */
public class MineWallpaperRecyclerView extends RecyclerView {
    public boolean mine;
    public boolean aspectRatio;
    public boolean showLiveWallpapers;
    public final ArrayList<String> wallpapers = new ArrayList<>();

    public MineWallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                // Cell height comes from a third of the parent's width: on a 1080-pixel-wide list
                // a cell is 360 wide and 360 * 16 / 9 = 640 tall; before layout the width is 0 and
                // the cell just wraps its text.
                int width = parent.getWidth() / 3;
                cell.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                        aspectRatio && width > 0 ? width * 16 / 9 : LayoutParams.WRAP_CONTENT));
                return new ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(wallpapers.get(position));
            }

            @Override
            public int getItemCount() {
                return wallpapers.size();
            }
        });
    }

    public void loadWallpapers() {
        // Clearing first means that with showLiveWallpapers false the grid ends up empty.
        wallpapers.clear();
        if (showLiveWallpapers) {
            PackageManager pm = getContext().getPackageManager();
            // Asks for every service answering the wallpaper-service action, that is each
            // installed live wallpaper, and lists its label.
            for (ResolveInfo info : pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE),
                    PackageManager.GET_META_DATA)) {
                wallpapers.add(String.valueOf(info.loadLabel(pm)));
            }
        }
        // Needed because the list is changed in place; without it the grid keeps showing stale
        // rows.
        getAdapter().notifyDataSetChanged();
    }
}
