package launcher.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import fd.ErrorMapper;

/** The colour-picker hub: a bottom sheet of colour swatches; a tap hands the colour on and closes it. */
public final class ApiLevel {
    static final int[] COLORS = {0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFFFFFFFF, 0xFF000000};

    private ApiLevel() {
    }

    public static BottomSheetDialog showColorPickerHubSheet(Context context, ErrorMapper.ColorPickerCallback callback) {
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        LinearLayout row = new LinearLayout(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                sheet.dismiss();
                callback.onColorPicked(color);
            });
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        sheet.setContentView(row);
        sheet.show();
        return sheet;
    }
}
