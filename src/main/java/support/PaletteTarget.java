package support;

/** The owner (a clock or a clock holder) whose text colour the wallpaper palettes set. */
public class PaletteTarget {
    public final Object owner;

    public PaletteTarget(Object owner) {
        this.owner = owner;
    }
}
