package e6;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Wallpapers the user saved: each is a full image (name.jpg) with a preview (name.png) in one folder.
 */
public final class FavoriteStore {
    public static File sWallpaperDir = new File(Environment.getExternalStorageDirectory(), ".ThemePlay/wallpaper");

    private FavoriteStore() {
    }

    public static boolean deleteJpgFile(String name) {
        return new File(sWallpaperDir, name).delete();
    }

    public static boolean deletePngFile(String name) {
        return new File(sWallpaperDir, name).delete();
    }

    /** Paths of the saved previews, by name. */
    public static ArrayList<String> listWallpapers() {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = sWallpaperDir.listFiles((dir, name) -> name.endsWith(".png"));
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                paths.add(f.getAbsolutePath());
            }
        }
        return paths;
    }
}
