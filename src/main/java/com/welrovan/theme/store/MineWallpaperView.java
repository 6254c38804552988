/*
 * Lists saved wallpaper paths in the inherited grid and adds an image picked from the system
 * chooser to them. A tap on cell 0 starts a GET_CONTENT request with code 1 from the enclosing
 * fragment; handleActivityResult copies the chosen content into the wallpaper directory, refreshes
 * the grid and opens the cropper on the picked URI.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * "Mine" wallpaper page: the saved wallpapers (WallpaperLocalView); an image picked with its "choose" cell
 * (handleActivityResult) is saved among them and opens in the wallpaper cropper.
 */
public class MineWallpaperView extends WallpaperLocalView {
    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The "choose" cell picks an image; the Mine fragment hands the result to handleActivityResult.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                // findFragment throws IllegalStateException when this view is not inside a
                // fragment's view.
                FragmentManager.findFragment(this).startActivityForResult(
                        new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            }
        });
    }

    public void setup(Bundle savedInstanceState) {
        refresh();
    }

    public void refresh() {
        wallpaperPaths = e6.FavoriteStore.listWallpapers();
        adapter.notifyDataSetChanged();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The time stamp names the copies, for example wallpaper_1000.jpg and wallpaper_1000.png
        // when the clock reads 1000.
        String name = "wallpaper_" + System.currentTimeMillis();
        e6.FavoriteStore.sWallpaperDir.mkdirs();
        for (String ext : new String[]{".jpg", ".png"}) {
            try (InputStream in = context.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(new File(e6.FavoriteStore.sWallpaperDir, name + ext))) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                helpers.StoreHelper.logError(e);
                // A failed copy logs and returns before the refresh and the cropper.
                return;
            }
        }
        refresh();
        context.startActivity(new Intent(context, WallpaperCropperActivity.class).setData(data.getData()));
    }
}
