package com.jallevia.launcher.util;

import android.app.WallpaperColors;
import android.graphics.Color;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

/** Decides from the wallpaper's palette whether it is light or dark. */
public final class AutoChangeColorUtil {
    /** WallpaperColors.HINT_SUPPORTS_DARK_TEXT. */
    private static final int HINT_SUPPORTS_DARK_TEXT = 1;
    /** The current wallpaper's palette; null until one was made. */
    public static Palette mWallpaperPalette;

    private AutoChangeColorUtil() {
    }

    private static double luminance(Palette palette) {
        Palette.Swatch swatch = palette.getDominantSwatch();
        return swatch == null ? 0.5 : ColorUtils.calculateLuminance(swatch.getRgb());
    }

    /** The dominant colour is light enough for dark text on it. */
    public static boolean isSuperLight(Palette palette) {
        return palette != null && luminance(palette) >= 0.6;
    }

    public static boolean isSuperDark(Palette palette) {
        return palette != null && luminance(palette) <= 0.2;
    }

    /** The colour hints worked out from the primary colour, for platforms that don't publish them. */
    public static int getColorHintsFromWallpaperColors(WallpaperColors colors) {
        Color primary = colors.getPrimaryColor();
        return ColorUtils.calculateLuminance(primary.toArgb()) >= 0.6 ? HINT_SUPPORTS_DARK_TEXT : 0;
    }
}
