package fd;

/** Callbacks of the colour pickers. */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    /** Told the colour the user picked. */
    public interface ColorPickerCallback {
        void onColorPicked(Integer color);
    }
}
