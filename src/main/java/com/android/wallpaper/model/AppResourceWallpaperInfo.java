package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A wallpaper shipped as a drawable of an app package; e, c and d follow the package name in a parcel. */
public class AppResourceWallpaperInfo implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<AppResourceWallpaperInfo> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(0);
    public String packageName;
    public String e;
    public int c;
    public int d;

    public AppResourceWallpaperInfo(Parcel in) {
        packageName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(e);
        dest.writeInt(c);
        dest.writeInt(d);
    }
}
