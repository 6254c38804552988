package weatherdata;

import androidx.palette.graphics.Palette;

/** Judges wallpaper palettes for the clock and weather widgets' text colour. */
public final class PaletteHelper {
    private static final PaletteHelper INSTANCE = new PaletteHelper();

    public static PaletteHelper getInstance() {
        return INSTANCE;
    }

    /** Light when the palette's dominant colour is bright (luminance above one half). */
    public boolean isLightPalette(Palette palette) {
        int color = palette.getDominantColor(0xFF000000);
        double luminance = (0.299 * ((color >> 16) & 0xFF) + 0.587 * ((color >> 8) & 0xFF) + 0.114 * (color & 0xFF)) / 255;
        return luminance > 0.5;
    }
}
