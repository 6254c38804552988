/*
 * Describes an app on a free-style page slot: the slot index and its ComponentKey, parcelled in
 * that order.
 */
package com.liblauncher.freestyle.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.liblauncher.compat.ComponentKey;

/** An app placed on the free-style page: its slot and component. */
public class FreeStyleAppInfo implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<FreeStyleAppInfo> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(19);
    public int position;
    public ComponentKey componentKey;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        // writeParcelable records the key's class before its fields, and writes a null marker if
        // componentKey is null.
        dest.writeParcelable(componentKey, flags);
    }
}
