/*
 * Builds the palette dialog's grid of round swatches in code, one circle per colour from colors,
 * or from defaultColors when colors is null. The selected colour gets a grey ring. A tap reports
 * the colour to listener, if one is set, and dismisses the dialog. The fields are read only in
 * onCreateDialog, so they must be set before the dialog is created.
 */
package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import com.liveeffectlib.ui.ColorPickerPalette;

/**
 * Palette dialog (framework fragment): arguments title_id (string id), columns and size. Shows
 * colors as swatches, selectedColor outlined (-1 = none); a tap hands the colour to listener and
 * closes the dialog.
 */
public class ColorPickerDialogFragment extends DialogFragment {
    public static final int[] defaultColors = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF009688, 0xFF4CAF50, 0xFFFFEB3B,
            0xFFFF9800, 0xFF795548, 0xFF9E9E9E, 0xFF000000};

    public int[] colors;
    public int selectedColor = -1;
    public ColorPickerPalette palette;
    public OnColorSelectedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        GridLayout grid = new GridLayout(getActivity());
        // Defaults to four columns when the argument is absent.
        grid.setColumnCount(args.getInt("columns", 4));
        // This is 48 dp in pixels. Example: at density 3 it is 144, giving a 12 px ring and 24 px
        // margins.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int[] shown = colors != null ? colors : defaultColors;
        for (int color : shown) {
            View swatch = new View(getActivity());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            // The selected colour is matched by exact value, so every swatch with that value gets
            // the ring.
            if (color == selectedColor) {
                circle.setStroke(size / 12, 0xFF888888);
            }
            swatch.setBackground(circle);
            // The lambda captures this swatch's own colour, so each swatch reports its own value.
            swatch.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onColorSelected(color);
                }
                dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 6, size / 6, size / 6, size / 6);
            grid.addView(swatch, params);
        }
        // title_id is read as a string resource id for the title.
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getInt("title_id"))
                .setView(grid)
                .create();
    }
}
