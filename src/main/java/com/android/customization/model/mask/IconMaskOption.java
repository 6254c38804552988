/*
 * Describes one icon mask by title, drawable resource, mask name and placement, and carries all
 * six fields across a Parcel. An instance is made either from the three identifying values, with
 * scale 1 and zero offsets, or from a Parcel. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them.
 */
package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;

/** An icon mask option: its title and mask drawable. */
public class IconMaskOption implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<IconMaskOption> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(13);
    public String title;
    public int drawableId;
    /** The mask's name and its placement: scale, and offsets as fractions of the icon. */
    public String iconMaskName;
    /**
     * Defaults to 1 so a mask built by the three-argument constructor keeps its full size, with
     * both offsets at 0.
     */
    public float scale = 1f;
    public float offsetX;
    public float offsetY;

    public IconMaskOption(String iconMaskName, int drawableId, String title) {
        this.iconMaskName = iconMaskName;
        this.drawableId = drawableId;
        this.title = title;
    }

    public IconMaskOption(Parcel in) {
        title = in.readString();
        drawableId = in.readInt();
        iconMaskName = in.readString();
        scale = in.readFloat();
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
        dest.writeInt(drawableId);
        dest.writeString(iconMaskName);
        dest.writeFloat(scale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }
}
