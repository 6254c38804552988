/*
 * A broadcast receiver bound to one MineThemeFragment: each broadcast, whatever its intent, asks
 * every tab view of that fragment to refresh.
 */
package com.welrovan.theme.store.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.jalrovik.listener2.MineThemeFragment;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.TabView;

/** Refreshes the "Mine" pages when the user's themes, wallpapers or favourites change. */
public class MineFragmentRegisterRev extends BroadcastReceiver {
    public final MineThemeFragment fragment;

    public MineFragmentRegisterRev(MineThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tab views are fetched on each broadcast, so views added later are included.
        for (Object view : fragment.getTabViews()) {
            // Views of neither type are skipped.
            if (view instanceof TabView) {
                ((TabView) view).refresh();
            } else if (view instanceof MineWallpaperView) {
                ((MineWallpaperView) view).refresh();
            }
        }
    }
}
