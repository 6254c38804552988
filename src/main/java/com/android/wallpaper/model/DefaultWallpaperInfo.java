/*
 * Marks the default wallpaper and has no fields, so writeToParcel writes nothing and the Parcel
 * constructor reads nothing; only the type itself is passed.
 */
package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The system default wallpaper; it carries no data. */
public class DefaultWallpaperInfo implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DefaultWallpaperInfo> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(1);

    public DefaultWallpaperInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
