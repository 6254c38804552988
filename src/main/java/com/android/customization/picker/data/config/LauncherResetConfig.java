/*
 * Holds a reset layout in final fields and flattens it into a Parcel in this order: the widget
 * count, each widget through its own writeToParcel, the gravity by enum name, keepApps as 1 or 0,
 * then the version and the time.
 */
package com.android.customization.picker.data.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/** How a launcher reset lays the home screen out: its widgets, the fill direction, and its version. */
@Keep
public class LauncherResetConfig implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<LauncherResetConfig> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(18);
    public final List<WidgetConfig> widgets;
    public final LayoutGravity gravity;
    public final boolean keepApps;
    public final int version;
    public final long time;

    public LauncherResetConfig(List<WidgetConfig> widgets, LayoutGravity gravity, boolean keepApps, int version, long time) {
        this.widgets = widgets;
        this.gravity = gravity;
        this.keepApps = keepApps;
        this.version = version;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first so that a reader knows how many widget records follow; an empty
        // list writes just 0. Both widgets and gravity must be non-null, since both are
        // dereferenced here.
        dest.writeInt(widgets.size());
        for (WidgetConfig widget : widgets) {
            widget.writeToParcel(dest, flags);
        }
        // name() writes the constant's identifier, so renaming a LayoutGravity constant changes
        // what is written.
        dest.writeString(gravity.name());
        dest.writeInt(keepApps ? 1 : 0);
        dest.writeInt(version);
        dest.writeLong(time);
    }
}
