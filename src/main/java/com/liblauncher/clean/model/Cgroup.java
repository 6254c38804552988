/*
 * A ProcFile subtype with no fields of its own, so its parcel form is ProcFile's path followed by
 * its content.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** /proc/[pid]/cgroup. */
public class Cgroup extends ProcFile {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<Cgroup> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(16);

    public Cgroup(Parcel in) {
        super(in);
    }
}
