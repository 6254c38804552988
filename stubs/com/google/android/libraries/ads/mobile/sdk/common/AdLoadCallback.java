// Stand-in for the next-gen Google Mobile Ads SDK (not served). Called members only.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<AdT> {
    default void onAdLoaded(AdT ad) {
    }

    default void onAdFailedToLoad(LoadAdError error) {
    }
}
