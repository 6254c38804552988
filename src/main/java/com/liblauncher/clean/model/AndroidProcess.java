/*
 * Carries a process's name and pid across a Parcel. The constructor reads them in the same order
 * writeToParcel writes them, and a subclass appends its own fields after these two.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A running process as read from /proc: its name and pid. */
public class AndroidProcess implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<AndroidProcess> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(20);
    public String name;
    public int pid;

    public AndroidProcess(Parcel in) {
        name = in.readString();
        pid = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(pid);
    }
}
