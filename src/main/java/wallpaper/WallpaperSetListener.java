package wallpaper;

import androidx.fragment.app.FragmentActivity;

/** Told whether setting a wallpaper worked. */
public interface WallpaperSetListener {
    void onWallpaperSet(boolean success, FragmentActivity activity);
}
