package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * "Mine" wallpaper page: the saved wallpapers (WallpaperLocalView); an image picked for it (handleActivityResult)
 * is saved among them.
 */
public class MineWallpaperView extends WallpaperLocalView {
    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
                helpers.ErrorMapper.logError(e);
                return;
            }
        }
        refresh();
    }
}
