/*
 * Carries one file path across a Parcel: writeToParcel writes it as a single string, and the
 * Parcel constructor reads it back into path.
 */
package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A wallpaper picture file chosen from the device. */
public class ImageWallpaperInfo implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<ImageWallpaperInfo> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(1);
    public String path;

    public ImageWallpaperInfo(Parcel in) {
        path = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}
