/*
 * Settings of a picture-particle effect; writeToParcel puts the base item's fields first, then
 * these seven fields in declaration order, so any reader of such a parcel has to take them back in
 * exactly that order.
 */
package com.liveeffectlib.particle;

import android.os.Parcel;
import android.os.Parcelable;

import com.liveeffectlib.LiveEffectItem;

/** A particle effect whose particles are pictures; the fields follow the effect's name in a parcel. */
public class PictureParticleItem extends LiveEffectItem {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<PictureParticleItem> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(25);
    public int type;
    public boolean hasSpecificSizeOnType;
    public float specificSizeOnType;
    public boolean isBasedOnImageSize;
    public int baseImageWidth;
    public int baseImageHeight;
    public String imageName;

    public PictureParticleItem(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
        // Each boolean is written as a single byte, 1 or 0, just ahead of the value it goes with.
        dest.writeByte((byte) (hasSpecificSizeOnType ? 1 : 0));
        dest.writeFloat(specificSizeOnType);
        dest.writeByte((byte) (isBasedOnImageSize ? 1 : 0));
        dest.writeInt(baseImageWidth);
        dest.writeInt(baseImageHeight);
        // imageName may still be null here; Parcel.writeString accepts null.
        dest.writeString(imageName);
    }
}
