/*
 * Settings of the running RGB edge light, including the notch and camera-hole shape; writeToParcel
 * writes all thirteen fields after LiveEffectItem's own, in declaration order, with the two flags
 * as single bytes.
 */
package com.liveeffectlib.rgbLight;

import android.os.Parcel;
import android.os.Parcelable;

import com.liveeffectlib.LiveEffectItem;

/** A running colour light around the screen edge, optionally around a notch or camera hole. */
public class RGBLightItem extends LiveEffectItem {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<RGBLightItem> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(23);
    public int mode;
    public int[] colors;
    public int lightWidth;
    public int cornerRadiusTop;
    public int cornerRadiusBottom;
    public int speed;
    public boolean showNotch;
    public int notchTopWidth;
    public int notchBottomWidth;
    public int notchHeight;
    public int notchTopRadius;
    public int notchBottomRadius;
    public boolean showHole;

    public RGBLightItem(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mode);
        // The array is written with its length, so items with different numbers of colours parcel
        // the same way.
        dest.writeIntArray(colors);
        dest.writeInt(lightWidth);
        dest.writeInt(cornerRadiusTop);
        dest.writeInt(cornerRadiusBottom);
        dest.writeInt(speed);
        // The notch flag precedes the five notch sizes, which are written whether or not it is
        // set.
        dest.writeByte((byte) (showNotch ? 1 : 0));
        dest.writeInt(notchTopWidth);
        dest.writeInt(notchBottomWidth);
        dest.writeInt(notchHeight);
        dest.writeInt(notchTopRadius);
        dest.writeInt(notchBottomRadius);
        dest.writeByte((byte) (showHole ? 1 : 0));
    }
}
