/*
 * Marks a /proc stat file. It adds no fields, so it parcels as ProcFile's path and then its
 * content.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** /proc/[pid]/stat. */
public class Stat extends ProcFile {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<Stat> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(22);

    public Stat(Parcel in) {
        super(in);
    }
}
