package com.android.wallpaper.util;

import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The main colours of a wallpaper. */
public class WallpaperColorWrap implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<WallpaperColorWrap> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(8);
    public int primaryColor;
    public int secondaryColor;
    public int tertiaryColor;
    /** The colours of the wallpaper last previewed. */
    public static WallpaperColorWrap current;
    /** The colours of the home-screen (primary) and lock-screen (secondary) wallpaper, read last. */
    public static WallpaperColorWrap primaryColors;
    public static WallpaperColorWrap secondaryColors;

    public static WallpaperColorWrap extractColors(Drawable drawable) {
        return fromDrawable(drawable);
    }
    /** The platform's colours where it has them (API 27+), else null. */
    public WallpaperColors colors;

    private WallpaperColorWrap() {
    }

    /** Primary = the average colour of the drawable; colors from the platform where supported. */
    public static WallpaperColorWrap fromDrawable(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 16, 16);
        drawable.draw(new Canvas(bitmap));
        long r = 0, g = 0, b = 0;
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                int pixel = bitmap.getPixel(x, y);
                r += Color.red(pixel);
                g += Color.green(pixel);
                b += Color.blue(pixel);
            }
        }
        WallpaperColorWrap wrap = new WallpaperColorWrap();
        wrap.primaryColor = Color.rgb((int) (r / 256), (int) (g / 256), (int) (b / 256));
        if (launcher.widget.ApiLevel.supportsWallpaperColors()) {
            wrap.colors = WallpaperColors.fromBitmap(bitmap);
        }
        return wrap;
    }

    public static WallpaperColorWrap fromColors(WallpaperColors colors) {
        WallpaperColorWrap wrap = new WallpaperColorWrap();
        wrap.colors = colors;
        wrap.primaryColor = colors.getPrimaryColor().toArgb();
        wrap.secondaryColor = colors.getSecondaryColor() == null ? 0 : colors.getSecondaryColor().toArgb();
        wrap.tertiaryColor = colors.getTertiaryColor() == null ? 0 : colors.getTertiaryColor().toArgb();
        return wrap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WallpaperColorWrap w && w.primaryColor == primaryColor && w.secondaryColor == secondaryColor
                && w.tertiaryColor == tertiaryColor;
    }

    @Override
    public int hashCode() {
        return (primaryColor * 31 + secondaryColor) * 31 + tertiaryColor;
    }

    public WallpaperColorWrap(Parcel in) {
        primaryColor = in.readInt();
        secondaryColor = in.readInt();
        tertiaryColor = in.readInt();
    }

    /** The main colours as ARGB ints: the primary colour, then the secondary and tertiary ones that are set (non-zero). */
    public List<Integer> getMainColorsInt() {
        List<Integer> list = new ArrayList<>(3);
        list.add(primaryColor);
        if (secondaryColor != 0) list.add(secondaryColor);
        if (tertiaryColor != 0) list.add(tertiaryColor);
        return list;
    }

    /** The main colours as Color objects, in the same order as {@link #getMainColorsInt()}. */
    public List<Color> getMainColors() {
        List<Color> list = new ArrayList<>(3);
        for (int color : getMainColorsInt()) list.add(Color.valueOf(color));
        return list;
    }

    /**
     * Colour to population. Only the main colours are kept here, so, as with platform WallpaperColors made
     * from main colours, every population is 0.
     */
    public Map<Integer, Integer> getAllColors() {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        for (int color : getMainColorsInt()) map.put(color, 0);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(primaryColor);
        dest.writeInt(secondaryColor);
        dest.writeInt(tertiaryColor);
    }
}
