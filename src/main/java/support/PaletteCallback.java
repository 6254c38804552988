package support;

/** Gets the wallpaper palettes for its owner (a clock or a clock holder). */
public class PaletteCallback {
    public final Object owner;

    public PaletteCallback(Object owner) {
        this.owner = owner;
    }
}
