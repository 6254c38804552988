package d1;

/** An ARGB seed colour for a tonal palette. */
public class ColorInput {
    public final int argb;

    public ColorInput(int argb) {
        this.argb = argb;
    }
}
