package navigation;

import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.WallpaperDetailActivity;

import beans.LiveWallpaperItem;

/** Opens store screens for a wallpaper. */
public final class WallpaperNavigator {
    private WallpaperNavigator() {
    }

    /** Shows the wallpaper's detail screen (WallpaperDetailFragment) with its related wallpapers. */
    public static void openWallpaperDetail(Context context, LiveWallpaperItem item) {
        Intent intent = new Intent(context, WallpaperDetailActivity.class);
        intent.putExtra("wallpaper_data", item);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
