// Stand-in for the next-gen ads SDK's OnH5AdsEventListener (that SDK is not served). Called members only.
package com.google.android.libraries.ads.mobile.sdk.h5;

public interface OnH5AdsEventListener {
    void onH5AdsEvent(String event);
}
