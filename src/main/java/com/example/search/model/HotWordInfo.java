/*
 * Carries one trending search entry between Android components as a Parcelable: writeToParcel
 * flattens its nine string fields, and CREATOR, built from a shared creator class, rebuilds the
 * object.
 */
package com.example.search.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A trending search word with its link, icon and source. */
public class HotWordInfo implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<HotWordInfo> CREATOR = (Parcelable.Creator) new app.core.TypedParcelCreator(20);
    public String word;
    public String link;
    public String iconUrl;
    public String source;
    public String category;
    public String tag;
    public String label;
    public String extra;
    public String id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in a fixed order, word first and id last, so reading must take
        // them back in that same order; Parcel.writeString accepts null values.
        dest.writeString(word);
        dest.writeString(link);
        dest.writeString(iconUrl);
        dest.writeString(source);
        dest.writeString(category);
        dest.writeString(tag);
        dest.writeString(label);
        dest.writeString(extra);
        dest.writeString(id);
    }
}
