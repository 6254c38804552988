/*
 * Carries a title and a drawable resource id across a Parcel; writeToParcel writes the title and
 * then the id, and the Parcel constructor reads them back in that same order.
 */
package com.android.customization.model.iconback;

import android.os.Parcel;
import android.os.Parcelable;

/** An icon back plate option: its title and drawable. */
public class IconBackOption implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<IconBackOption> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(3);
    public String title;
    public int drawableId;

    public IconBackOption(Parcel in) {
        title = in.readString();
        drawableId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(drawableId);
    }
}
