package themedata;

import java.io.Serializable;

/** One store wallpaper: its grid thumbnail and its full image. */
public class WallpaperEntry implements Serializable {
    public String name;
    public String thumbnailUrl;
    public String imageUrl;
}
