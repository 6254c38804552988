/*
 * Holds the Newton's cradle effect's settings and writes them to a parcel after LiveEffectItem's
 * own fields, as a flag byte, then the scale, then the colour; anything reading such a parcel has
 * to take them in that order.
 */
package com.liveeffectlib.newtoncradle;

import android.os.Parcel;
import android.os.Parcelable;

import com.liveeffectlib.LiveEffectItem;

/** The Newton's cradle live effect. */
public class NewtonCradleItem extends LiveEffectItem {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<NewtonCradleItem> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(21);
    public boolean enabled;
    public float scale;
    public int color;

    public NewtonCradleItem(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeFloat(scale);
        dest.writeInt(color);
    }
}
