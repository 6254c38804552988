package themedata;

import java.util.ArrayList;

/** A theme of the store config as the search screen lists it. */
public class ThemeItem {
    public String name;
    /** Folder the theme is kept in, ending in a separator. */
    public String context;
    public int themeId;
    public int likeCount;
    public double zipSize;
    public boolean isPrime;
    public final ArrayList<String> previews = new ArrayList<>();
    public final ArrayList<String> previews919 = new ArrayList<>();
    public String preview;
    public final ArrayList<String> tags = new ArrayList<>();
    public String category;
    public String zipUrl;
    public boolean isLatest;
    public String mThemePackageName;
}
