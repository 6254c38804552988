package app.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.android.colorpicker.ui.ColorPickerPalette;
import com.extra.preferencelib.preferences.colorpicker.OnColorSelectedListener;

/**
 * The colour-swatch dialog: its palette shows colors with selectedColor marked; a swatch, or the colour confirmed in
 * the palette's advanced picker (seeded with color, alpha offered when showAlpha), goes to listener and closes it.
 */
public class ColorPickerHolder extends DialogFragment {
    public int[] colors = new int[0];
    public int selectedColor;
    /** The colour the advanced picker starts from. */
    public int color;
    public boolean showAlpha;
    public ColorPickerPalette palette;
    public OnColorSelectedListener listener;

    public static ColorPickerHolder newInstance(int[] colors, int selectedColor, boolean showAlpha) {
        ColorPickerHolder holder = new ColorPickerHolder();
        holder.colors = colors;
        holder.selectedColor = selectedColor;
        holder.color = selectedColor;
        holder.showAlpha = showAlpha;
        return holder;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        palette = new ColorPickerPalette(requireActivity());
        palette.holder = this;
        palette.drawPalette(selectedColor, colors);
        return new AlertDialog.Builder(requireActivity()).setView(palette).create();
    }

    public void onColorSelected(int newColor) {
        if (listener != null) {
            listener.onColorSelected(newColor);
        }
        selectedColor = newColor;
        color = newColor;
        dismiss();
    }
}
