/*
 * Holds one widget's placement in final fields: its package and class names, a label, a type
 * string, its cell position and its span in cells. writeToParcel writes the four strings and then
 * the four ints in declaration order. A LauncherResetConfig writes each of its widgets this way,
 * one record after another.
 */
package com.android.customization.picker.data.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/** A widget placed by a launcher reset: its provider, label, kind and cell rectangle. */
@Keep
public class WidgetConfig implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<WidgetConfig> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(19);
    public final String packageName;
    public final String className;
    public final String label;
    public final String type;
    public final int cellX;
    public final int cellY;
    public final int spanX;
    public final int spanY;

    /**
     * Takes its arguments in the same order as the fields are written to the Parcel: the four
     * strings, then cellX, cellY, spanX and spanY.
     */
    public WidgetConfig(String packageName, String className, String label, String type, int cellX, int cellY, int spanX, int spanY) {
        this.packageName = packageName;
        this.className = className;
        this.label = label;
        this.type = type;
        this.cellX = cellX;
        this.cellY = cellY;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(className);
        dest.writeString(label);
        dest.writeString(type);
        dest.writeInt(cellX);
        dest.writeInt(cellY);
        dest.writeInt(spanX);
        dest.writeInt(spanY);
    }
}
