package com.android.wallpaper.util;

import android.graphics.Color;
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
        for (int c : getMainColorsInt()) list.add(Color.valueOf(c));
        return list;
    }

    /**
     * Colour to population. Only the main colours are kept here, so, as with platform WallpaperColors made
     * from main colours, every population is 0.
     */
    public Map<Integer, Integer> getAllColors() {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        for (int c : getMainColorsInt()) map.put(c, 0);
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
