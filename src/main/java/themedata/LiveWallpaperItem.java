package themedata;

import java.util.ArrayList;

/** A wallpaper of the wallpaper store config as the search screen lists it. */
public class LiveWallpaperItem {
    public String name;
    public String preview;
    public final ArrayList<String> tags = new ArrayList<>();
}
