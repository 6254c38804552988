package app.jalrovik.listener2;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.LiveWallpaperSort;

import java.util.ArrayList;

import wallpaper.LiveWallpaperItem;

/** The live-wallpaper list page of the store. */
public class LiveWallpaperFragment extends Fragment {
    public final ArrayList<LiveWallpaperItem> wallpaperList = new ArrayList<>();

    public static void applySort(LiveWallpaperFragment fragment, ArrayList<LiveWallpaperItem> list, int sortType) {
        LiveWallpaperSort.sort(list, sortType);
    }
}
