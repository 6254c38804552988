// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

public class vy0 {
    public static void a(vy0 owner, RewardItem item) {
    }
}
