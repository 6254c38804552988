// Stand-in for the next-gen Google Mobile Ads SDK (not served). Called members only.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

public interface RewardedAdEventCallback {
}
