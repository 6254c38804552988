/*
 * Holds one icon decoration choice: a title, a scale and x/y offset, the selected index, an
 * optional mask bean and legacy drawable ids, plus a prime flag. It moves between components
 * either as a Parcel, through the shared creator, or as JSON through Gson. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must change together.
 * The prime flag lives only in memory and is not written to the Parcel.
 */
package com.android.customization.model.decorator;

import app.core.MultiParcelCreator;
import option.ThemeContext;
import app.resource.ThemeOption;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

@Keep
public class IconDecOption implements ThemeOption, Parcelable {

    // 3 selects the IconDecOption branch of the shared creator
    public static final Creator<IconDecOption> CREATOR = (Creator) new MultiParcelCreator(3);
    /**
     * Defaults kept by the no-arg and title constructors, which never set these three fields.
     */
    public float decScale = 1f;
    public float offsetX = 0f;
    public float offsetY = 0f;
    // 选中位置
    // default index
    public int index = -1;
    public String decTitle;
    @Deprecated
    public int[] decIds;
    // 内置 IconMask 参数
    public IconMarkBean iconMarkBean;

    /**
     * Carried by neither the Parcel path nor the copy constructor, so options built that way
     * report false from isPrimeOption until setPrimeTag is called.
     */
    private boolean primeTag;

    public IconDecOption() {
    }

    // 内置Back参数
    public IconDecOption(String title, int[] decBackIds) {
        decTitle = title;
        decIds = decBackIds;
        // The id-based constructor still creates an empty bean, so iconMarkBean is non-null on
        // this path.
        iconMarkBean = new IconMarkBean();
    }

    // 构造 IconMask 参数
    public IconDecOption(String title, IconMarkBean iconMarkBean) {
        decTitle = title;
        this.iconMarkBean = iconMarkBean;
    }

    public IconDecOption(Parcel in) {
        decTitle = in.readString();
        decIds = in.createIntArray();
        decScale = in.readFloat();
        offsetX = in.readFloat();
        offsetY = in.readFloat();
        // Yields null when a null bean was written, because writeParcelable records a null marker.
        iconMarkBean = in.readParcelable(IconMarkBean.class.getClassLoader());
        index = in.readInt();
    }

    /**
     * Copies the title, scale, offsets, index and the bean reference, so both options share one
     * IconMarkBean; decIds stays null here.
     */
    public IconDecOption(IconDecOption oldOption) {
        this.decTitle = oldOption.decTitle;
        this.decScale = oldOption.decScale;
        this.offsetX = oldOption.offsetX;
        this.offsetY = oldOption.offsetY;
        this.index = oldOption.index;
        this.iconMarkBean = oldOption.iconMarkBean;
    }

    @Override
    public String getTitle() {
        return decTitle;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void bindThumbnailTile(View view) {

    }

    @Override
    public boolean isActive(ThemeContext themeManager) {
        return true;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only title, index and iconMarkBean count; scale, offsets and decIds are ignored. Two
        // null titles are equal, and so are two null beans.
        if (obj instanceof IconDecOption) {
            IconDecOption oldDec = (IconDecOption) obj;
            return TextUtils.equals(decTitle, oldDec.decTitle)
                    && this.index == oldDec.index
                    && java.util.Objects.equals(this.iconMarkBean, oldDec.iconMarkBean);
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(decTitle);
        dest.writeIntArray(decIds);
        dest.writeFloat(decScale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeParcelable(iconMarkBean, 0);
        dest.writeInt(index);
    }

    public String toJson() {
        // Gson reflects over every non-transient field, including the private primeTag, so the
        // JSON carries more than the Parcel does.
        return new Gson().toJson(this);
    }

    public boolean isPrimeOption() {
        return primeTag;
    }

    public void setPrimeTag(boolean prime) {
        primeTag = prime;
    }
}
