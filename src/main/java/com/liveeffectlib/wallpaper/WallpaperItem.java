package com.liveeffectlib.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

/** A wallpaper of the live-wallpaper store: its pictures, local copy, size and store data. */
public class WallpaperItem implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<WallpaperItem> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(15);
    public String name;
    public String effectUid;
    public String previewUrl;
    public boolean isPitu;
    public String[] fullUrls;
    public String[] thumbUrls;
    public String localPath;
    public long localLength;
    public int width;
    public int height;
    public int purchaseGoogleId;
    public int status;
    public String categoryId;
    public String categoryName;
    public String style;
    public long mediaId;
    public boolean isAlbumEnd;
    public long secretId;
    public boolean isImage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(effectUid);
        dest.writeString(previewUrl);
        dest.writeByte((byte) (isPitu ? 1 : 0));
        dest.writeStringArray(fullUrls);
        dest.writeStringArray(thumbUrls);
        dest.writeString(localPath);
        dest.writeLong(localLength);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(purchaseGoogleId);
        dest.writeInt(status);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(style);
        dest.writeLong(mediaId);
        dest.writeByte((byte) (isAlbumEnd ? 1 : 0));
        dest.writeLong(secretId);
        dest.writeByte((byte) (isImage ? 1 : 0));
    }
}
