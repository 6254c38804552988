/*
 * Holds the wallpaper in use as plain fields: a path, attribution lines, a flag, a link, a group
 * id and two resource ids. writeToParcel writes all seven fields in declaration order, with the
 * lines written as a string list.
 */
package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The wallpaper in use, with its attribution lines, action link, collection and label/icon resources. */
public class CurrentWallpaperInfoVN implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<CurrentWallpaperInfoVN> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(0);
    public String path;
    public List<String> lines;
    public int flag;
    public String link;
    public String groupId;
    public int labelRes;
    public int iconRes;

    /**
     * Fills path from the Parcel; the other fields keep their Java defaults, null or 0.
     */
    public CurrentWallpaperInfoVN(Parcel in) {
        path = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeStringList(lines);
        dest.writeInt(flag);
        dest.writeString(link);
        dest.writeString(groupId);
        dest.writeInt(labelRes);
        dest.writeInt(iconRes);
    }
}
