package com.welrovan.theme.store;

import java.util.ArrayList;
import java.util.Collections;

import wallpaper.LiveWallpaperItem;

/** Orders a live-wallpaper list by a stored sort type: 1 = most liked first, 2 = shuffled, else as the config lists them. */
public final class LiveWallpaperSort {
    private LiveWallpaperSort() {
    }

    public static void sort(ArrayList<LiveWallpaperItem> list, int sortType) {
        if (sortType == 1) {
            list.sort((a, b) -> Integer.compare(b.likeCount, a.likeCount));
        } else if (sortType == 2) {
            Collections.shuffle(list);
        } else {
            list.sort((a, b) -> Integer.compare(a.position, b.position));
        }
    }
}
