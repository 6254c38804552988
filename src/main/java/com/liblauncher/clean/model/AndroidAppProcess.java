/*
 * Adds a uid to the parcelled process record, written after the fields the superclass writes.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A process of an installed app. */
public class AndroidAppProcess extends AndroidProcess {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<AndroidAppProcess> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(15);
    public int uid;

    public AndroidAppProcess(Parcel in) {
        super(in);
        // This must follow super(in) so the read order matches writeToParcel; otherwise the fields
        // are misread.
        uid = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(uid);
    }
}
