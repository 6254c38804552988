package beans;

/**
 * A theme on the apply screen. Its favourite count and state are kept under primaryKey when it comes from the
 * store (primarySource = its zip URL), under secondaryKey when it is a local theme (primarySource null).
 */
public class ApplyThemeItem extends ThemeDataBeans {
    public String primarySource;
    public String primaryKey;
    public int primaryFavoriteCount;
    public String secondaryKey;
    public int secondaryFavoriteCount;
    public boolean favorited;
}
