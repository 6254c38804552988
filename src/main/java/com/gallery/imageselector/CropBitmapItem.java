package com.gallery.imageselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A picture chosen for cropping: its file, shown name, content uri and whether it is ticked. */
public class CropBitmapItem implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<CropBitmapItem> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(13);
    public String path;
    public String displayName;
    public boolean isSelected;
    public Uri uri;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(displayName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeParcelable(uri, flags);
    }
}
