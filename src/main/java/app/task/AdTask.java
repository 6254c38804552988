package app.task;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;

/** A rewarded-ad load: the ad once loaded, "suc"/"fail", and the callback attached to the ad. */
public class AdTask {
    public RewardedAd ad;
    public String status;
    public RewardedAdEventCallback adEventCallback;
}
