package app.colors;

/** Where a wallpaper's colour assets were unpacked. */
public class ColorStore {
    public String directory;
}
