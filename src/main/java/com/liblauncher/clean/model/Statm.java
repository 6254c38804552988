/*
 * Marks a /proc statm file. It adds no fields, so it parcels as ProcFile's path and then its
 * content.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** /proc/[pid]/statm. */
public class Statm extends ProcFile {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<Statm> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(18);

    public Statm(Parcel in) {
        super(in);
    }
}
