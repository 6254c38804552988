package com.liveeffectlib;

import android.os.Parcel;
import android.os.Parcelable;

/** A live effect drawn over the wallpaper, identified by its name. */
public class LiveEffectItem implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<LiveEffectItem> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(10);
    public String name;

    public LiveEffectItem(Parcel in) {
        name = in.readString();
    }

    public LiveEffectItem(String name) {
        this.name = name;
    }

    /** The kind of effect, which picks the renderer's drawing: its name. */
    public String effectType() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
