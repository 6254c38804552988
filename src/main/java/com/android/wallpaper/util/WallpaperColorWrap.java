package com.android.wallpaper.util;

import android.os.Parcel;
import android.os.Parcelable;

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
