/*
 * Holds a /proc file's path and text and moves both through a Parcel, path first. Cgroup, Stat,
 * Statm and Status add no fields, so they reuse this exact layout.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A file under /proc and its text. */
public class ProcFile implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<ProcFile> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(17);
    public String path;
    public String content;

    public ProcFile(Parcel in) {
        path = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(content);
    }
}
