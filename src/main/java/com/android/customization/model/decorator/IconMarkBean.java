/*
 * Holds a list of picture URLs and one preview URL, and moves them two ways: out as JSON through
 * Gson, and into a Parcel and back. writeToParcel writes the list and then the preview, and the
 * Parcel constructor reads them in that same order. equals and hashCode use both fields, so two
 * beans are equal when their lists match element by element in order and their previews match.
 */
package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.TypedParcelCreator;

/**
 * An icon decoration (sticker) set as the server lists it: the URLs of its pictures (data); previewUrl is the
 * node's preview, set when one of them is chosen.
 */
@Keep
public class IconMarkBean implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Creator<IconMarkBean> CREATOR = (Creator) new TypedParcelCreator(2);

    public List<String> data = new ArrayList<>();
    public String previewUrl;

    public IconMarkBean() {
    }

    public IconMarkBean(Parcel in) {
        // Must read in the order writeToParcel writes, list first and previewUrl second; changing
        // one side alone makes the string list and the preview read each other's bytes.
        data = in.createStringArrayList();
        previewUrl = in.readString();
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IconMarkBean)) return false;
        IconMarkBean other = (IconMarkBean) o;
        return Objects.equals(data, other.data) && Objects.equals(previewUrl, other.previewUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, previewUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(data);
        dest.writeString(previewUrl);
    }
}
