package beans;

import java.io.Serializable;
import java.util.ArrayList;

/** A wallpaper of the wallpaper store: handed to the detail screen as the "wallpaper_data" extra. */
public class LiveWallpaperItem implements Serializable {
    public String id;
    public String wallpaperName;
    public String WallpaperThumbUri = "";
    public int likeCount;
    public boolean isLiked;
    /** Whether the grid shows the item's tag badge. */
    public boolean showTag;
    public ArrayList<String> tags = new ArrayList<>();
}
