package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

/**
 * Stand-in for the Audience Network SDK's WrappedParcelable (absent from the served 5.8.0).
 */
public class WrappedParcelable {
    public WrappedParcelable(Parcel in) {
    }
}
