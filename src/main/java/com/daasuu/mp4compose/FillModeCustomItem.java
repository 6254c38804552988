/*
 * A Parcelable holding six floats that describe a custom video fill: scale, rotation, x and y
 * translation, and the video's width and height. CREATOR delegates to MultiParcelCreator kind 17.
 */
package com.daasuu.mp4compose;

import android.os.Parcel;
import android.os.Parcelable;

/** A custom fill mode of a video: scale, rotation and translation. */
public class FillModeCustomItem implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<FillModeCustomItem> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(17);
    public float scale;
    public float rotate;
    public float translateX;
    public float translateY;
    public float videoWidth;
    public float videoHeight;

    /**
     * Reads the floats in exactly the order writeToParcel writes them; adding a field means adding
     * it at the same position in both methods.
     */
    public FillModeCustomItem(Parcel in) {
        scale = in.readFloat();
        rotate = in.readFloat();
        translateX = in.readFloat();
        translateY = in.readFloat();
        videoWidth = in.readFloat();
        videoHeight = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(scale);
        dest.writeFloat(rotate);
        dest.writeFloat(translateX);
        dest.writeFloat(translateY);
        dest.writeFloat(videoWidth);
        dest.writeFloat(videoHeight);
    }
}
