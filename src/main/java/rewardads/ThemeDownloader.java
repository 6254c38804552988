package rewardads;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.model.x.launcher.R;

import adevents.Analytics;

/**
 * Shows the rewarded ad that unlocks a store theme. The ads SDK here is a stand-in that never loads an ad, so no ad
 * shows and the listener is never called: the user is told that no ad is available.
 */
public final class ThemeDownloader {
    private static ThemeDownloader sInstance;

    private ThemeDownloader() {
    }

    public static synchronized ThemeDownloader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ThemeDownloader();
        }
        return sInstance;
    }

    public void showRewardedAd(ThemeInfo theme, Activity activity, Analytics listener) {
        Toast.makeText(activity, R.string.reward_ad_unavailable, Toast.LENGTH_SHORT).show();
    }
}
