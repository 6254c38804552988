/*
 * Marks a /proc status file. It adds no fields, so it parcels as ProcFile's path and then its
 * content.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** /proc/[pid]/status. */
public class Status extends ProcFile {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<Status> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(23);

    public Status(Parcel in) {
        super(in);
    }
}
