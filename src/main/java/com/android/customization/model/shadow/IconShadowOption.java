/*
 * Holds a shadow's title, colour int, radius and x and y offsets, and carries them across a
 * Parcel. The Parcel constructor reads the five fields in the same order writeToParcel writes
 * them, so both sides must change together.
 */
package com.android.customization.model.shadow;

import android.os.Parcel;
import android.os.Parcelable;

/** An icon shadow option: its title, colour and offsets. */
public class IconShadowOption implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<IconShadowOption> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(14);
    public String title;
    public int shadowColor;
    public float shadowRadius;
    public float offsetX;
    public float offsetY;

    /**
     * The only constructor here, so every field comes from the Parcel.
     */
    public IconShadowOption(Parcel in) {
        title = in.readString();
        shadowColor = in.readInt();
        shadowRadius = in.readFloat();
        offsetX = in.readFloat();
        offsetY = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(shadowColor);
        dest.writeFloat(shadowRadius);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }
}
