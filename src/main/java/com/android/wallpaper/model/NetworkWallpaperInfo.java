/*
 * Carries a full-size URL and a thumbnail URL across a Parcel, written and read with url first and
 * thumbUrl second; changing the order on one side alone would swap the two.
 */
package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A wallpaper downloaded from a URL. */
public class NetworkWallpaperInfo implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<NetworkWallpaperInfo> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(2);
    public String url;
    public String thumbUrl;

    public NetworkWallpaperInfo(Parcel in) {
        url = in.readString();
        thumbUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(thumbUrl);
    }
}
