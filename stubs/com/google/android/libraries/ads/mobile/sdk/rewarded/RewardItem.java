// Stand-in for the next-gen Google Mobile Ads SDK (not served). Called members only; no ad ever loads.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

public interface RewardItem {
}
