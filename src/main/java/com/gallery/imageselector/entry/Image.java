package com.gallery.imageselector.entry;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A picture of the media store. */
public class Image implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<Image> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(16);
    public String path;
    public long id;
    public String mimeType;
    public long addDate;
    /** The picture's content uri in the media store; null for a plain file. */
    public Uri uri;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(addDate);
    }
}
