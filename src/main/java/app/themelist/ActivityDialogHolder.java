package app.themelist;

import android.app.Dialog;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

import rewardads.ThemeDownloader;
import rewardads.ThemeInfo;

/** The "watch an ad to set this wallpaper" button of a wallpaper screen's dialog: shows the rewarded ad. */
public final class ActivityDialogHolder implements View.OnClickListener {
    public final WallpaperSetActivity activity;
    public final Dialog dialog;

    public ActivityDialogHolder(WallpaperSetActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String name = activity.wallpaper != null ? activity.wallpaper.imageUrl : null;
        ThemeDownloader.getInstance(activity).showRewardedAd(new ThemeInfo(name), activity, new RewardAdListener(2, this));
    }
}
