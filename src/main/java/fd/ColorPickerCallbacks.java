package fd;

/** Callbacks of the colour pickers. */
public final class ColorPickerCallbacks {
    private ColorPickerCallbacks() {
    }

    /** Told the colour the user picked. */
    public interface ColorPickerCallback {
        void onColorPicked(Integer color);
    }
}
