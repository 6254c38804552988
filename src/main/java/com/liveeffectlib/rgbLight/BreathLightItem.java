/*
 * Breathing-light settings; the name-and-colours constructor builds a new item, the Parcel one
 * restores a parcelled one, and writeToParcel appends colours, width, alpha, duration and the
 * enabled flag after the base fields.
 */
package com.liveeffectlib.rgbLight;

import android.os.Parcel;
import android.os.Parcelable;

import com.liveeffectlib.LiveEffectItem;

/** A light band around the screen edge that fades in and out. */
public class BreathLightItem extends LiveEffectItem {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<BreathLightItem> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(22);
    public int[] colors;
    public int lightWidth;
    public float alpha;
    public int duration;
    public boolean enabled;

    public BreathLightItem(Parcel in) {
        super(in);
    }

    public BreathLightItem(String name, int[] colors) {
        super(name);
        // The array is stored as given, not copied, so later edits by the caller show in this
        // item.
        this.colors = colors;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeIntArray(colors);
        dest.writeInt(lightWidth);
        dest.writeFloat(alpha);
        dest.writeInt(duration);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
