package com.jallevia.launcher.theme;

import android.content.Context;
import android.util.TypedValue;

/** Theme colour lookups. */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    /** The theme's accent colour (colorAccent). */
    public static int getColorAttr(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        return value.data;
    }
}
