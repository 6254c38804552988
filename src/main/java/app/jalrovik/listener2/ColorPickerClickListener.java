/*
 * Opens a color picker dialog for a theme shape screen or, for any other kind, sends the activity
 * a back press. The picker gets a Bundle of title, column and size values. It is preset with the
 * default colors and no selected color, shown on the activity's platform fragment manager, and
 * then given a listener built from the owning fragment.
 */
package app.jalrovik.listener2;

import android.os.Bundle;
import android.view.View;

import colorpicker.ColorPickerDialogFragment;

import com.liveeffectlib.ui.ColorPickerPalette;
import com.model.x.launcher.R;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final ThemeShapeFragment owner;

    public ColorPickerClickListener(final ThemeShapeFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // Kind 0 is the only value that opens the picker; every other value just backs out.
        if (kind == 0) {
            final ColorPickerDialogFragment picker = new ColorPickerDialogFragment();
            picker.setStyle(R.style.Wallpaper_Category, R.style.Wallpaper_Category);

            final Bundle args = new Bundle();
            args.putInt("title_id", R.string.dialog_color_picker);
            args.putInt("columns", 4);
            args.putInt("size", 0);

            picker.setArguments(args);

            // Preset the default colors with nothing selected
            final int[] colors = ColorPickerDialogFragment.defaultColors;
            // The arrays are compared by reference and -1 marks no selection, so the values are
            // reset only when either one differs.
            if (picker.colors != colors || picker.selectedColor != -1) {
                picker.colors = colors;
                picker.selectedColor = -1;
                final ColorPickerPalette palette = picker.palette;
                // The palette is redrawn only when one already exists; otherwise only the fields
                // are set.
                if (palette != null) {
                    palette.drawPalette(-1, colors);
                }
            }

            picker.show(owner.requireActivity().getFragmentManager(), "colorDialog");

            // Listener
            picker.listener = new ThemeColorPickerListener(owner);
        } else {
            owner.requireActivity().onBackPressed();
        }
    }
}
