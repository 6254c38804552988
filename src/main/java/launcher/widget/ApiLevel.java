package launcher.widget;

import android.content.Context;
import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.Field;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import fd.ColorPickerCallbacks;

/** The colour-picker hub: a bottom sheet of colour swatches; a tap hands the colour on and closes it. */
public final class ApiLevel {
    public static final int[] COLORS = {0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFFFFFFFF, 0xFF000000};

    private ApiLevel() {
    }

    /** How many icon decorators may be chosen at once. */
    public static int maxColumns(Context context) {
        return context.getResources().getInteger(com.model.x.launcher.R.integer.icon_decorator_max_count);
    }

    /** How many colours the colour section preselects the first time it opens. */
    public static int initialColorCount(Context context) {
        return context.getResources().getInteger(com.model.x.launcher.R.integer.icon_color_initial_count);
    }

    /** WallpaperColors exist from API 27. */
    public static boolean supportsWallpaperColors() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1;
    }

    public static BottomSheetDialog showColorPickerHubSheet(Context context, ColorPickerCallbacks.ColorPickerCallback callback) {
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

    /** A toast of the given length (Toast.LENGTH_SHORT = 0) with the API 24/25 fix applied. */
    public static Toast makeToast(Context context, int duration, CharSequence text) {
        Toast toast = Toast.makeText(context, text, duration);
        fixToast(toast);
        return toast;
    }

    /**
     * On API 24/25 a toast whose window token is gone throws BadTokenException from its handler; the toast's handler
     * is wrapped so that the exception is dropped.
     */
    public static void fixToast(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new Handler(handler.getLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    try {
                        handler.dispatchMessage(msg);
                    } catch (android.view.WindowManager.BadTokenException ignored) {
                        // the window is gone
                    }
                }
            });
        } catch (Exception ignored) {
            // another toast implementation
        }
    }
}
