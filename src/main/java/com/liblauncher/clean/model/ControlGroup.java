/*
 * Parcels one cgroup entry as its id, subsystems and group, and reads them back in that same
 * order.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One line of /proc/[pid]/cgroup. */
public class ControlGroup implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<ControlGroup> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(21);
    public int id;
    public String subsystems;
    public String group;

    public ControlGroup(Parcel in) {
        // The read order must match writeToParcel: the int first, then the two strings. Swapping
        // the reads would put each string in the wrong field.
        id = in.readInt();
        subsystems = in.readString();
        group = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(subsystems);
        dest.writeString(group);
    }
}
