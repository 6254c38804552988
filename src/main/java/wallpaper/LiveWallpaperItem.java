package wallpaper;

/** A live wallpaper of the store list, with its likes. */
public class LiveWallpaperItem {
    public String id;
    public String name;
    public boolean liked;
    public int likeCount;
    /** Its place in the store config's list (the "Default" sort). */
    public int position;
    /** The wallpaper's file, downloaded on its preview page. */
    public String url;
}
