package effectconfig;

/** A wallpaper/live-effect configuration a user can pick in a list; selected marks the chosen one. */
public class WallpaperConfig {
    public final String name;
    public boolean selected;

    public WallpaperConfig(String name) {
        this.name = name;
    }
}
