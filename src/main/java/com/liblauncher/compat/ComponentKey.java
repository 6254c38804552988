/*
 * Wraps a ComponentName so it can cross a Parcel. writeToParcel uses ComponentName's static
 * writer, and the Parcel constructor reads the value back with the matching static reader.
 */
package com.liblauncher.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/** An app's component. */
public class ComponentKey implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<ComponentKey> CREATOR = (Parcelable.Creator) new app.core.MultiParcelCreator(24);
    public final ComponentName componentName;

    public ComponentKey(ComponentName componentName) {
        this.componentName = componentName;
    }

    public ComponentKey(Parcel in) {
        // The static reader returns null when a null name was written, so componentName may be
        // null after unparcelling.
        componentName = ComponentName.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComponentName.writeToParcel(componentName, dest);
    }
}
