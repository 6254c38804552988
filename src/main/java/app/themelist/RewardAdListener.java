/*
 * Reacts to rewarded-ad events for the click listener that started the ad, with mode deciding how
 * that listener is read. Modes 0 and 1 expect a MultiClickListener whose owner is a
 * ThemeDownloadActivity. Any other mode expects an ActivityDialogHolder tied to a
 * WallpaperSetActivity. When an ad shows, the matching dialog is dismissed if it is open. When the
 * reward is earned, the activity is marked as rewarded, or in mode 1 it is asked to handle the
 * reward.
 */
package app.themelist;

import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

public final class RewardAdListener extends adevents.Analytics {
    public final int mode;
    public final View.OnClickListener clickListener;

    public RewardAdListener(int mode, View.OnClickListener onClickListener) {
        this.mode = mode;
        this.clickListener = onClickListener;
    }

    @Override
    public final void onAdReward() {
        View.OnClickListener p = this.clickListener;
        switch (this.mode) {
            case 0:
                MultiClickListener multiClickListener = (MultiClickListener) p;
                ((ThemeDownloadActivity) multiClickListener.owner).rewarded = true;
                break;
            case 1:
                MultiClickListener multiClickListener1 = (MultiClickListener) p;
                ThemeDownloadActivity activity = (ThemeDownloadActivity) multiClickListener1.owner;
                int state = ThemeDownloadActivity.sState;
                activity.handleReward();
                break;
            default:
                ActivityDialogHolder activityDialogHolder = (ActivityDialogHolder) p;
                WallpaperSetActivity setActivity = activityDialogHolder.activity;
                setActivity.rewarded = true;
                ((WallpaperSetActivity) activityDialogHolder.activity).runOnUiThread(new ActivityRunnable(this, 2));
                break;
        }
    }

    @Override
    public final void onAdShow() {
        View.OnClickListener listener = this.clickListener;
        switch (this.mode) {
            case 0:
                // The holder here is the one stored in the MultiClickListener that started the ad,
                // so it must be a ClickListenerHolder.
                ClickListenerHolder holder = (ClickListenerHolder) ((MultiClickListener) listener).holder;
                if (holder.isShowing()) {
                    holder.dismiss();
                }
                break;
            case 1:
                ClickListenerHolder onlyHolder = (ClickListenerHolder) ((MultiClickListener) listener).holder;
                if (onlyHolder.isShowing()) {
                    onlyHolder.dismiss();
                }
                break;
            default:
                ActivityDialogHolder activityDialogHolder = (ActivityDialogHolder) listener;
                if (activityDialogHolder.dialog.isShowing()) {
                    activityDialogHolder.dialog.dismiss();
                }
                break;
        }
    }
}
