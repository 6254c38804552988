package app.wpdata;

import themedata.WallpaperEntry;

/** A live wallpaper of the detail page: url is the file that is downloaded and previewed. */
public class LiveWallpaperItem extends WallpaperEntry {
    public String url;

    public LiveWallpaperItem(String name, String url) {
        this.name = name;
        this.url = url;
        this.imageUrl = url;
    }
}
