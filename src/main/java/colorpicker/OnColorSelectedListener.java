package colorpicker;

/** Receives the colour tapped in a ColorPickerDialogFragment. */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
