package app.themelist;

import android.app.Application;
import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;
import com.liveeffectlib.BaseConfigItem;
import com.jallevia.launcher.LauncherApplication;

import rewardads.ThemeDownloader;
import rewardads.ThemeInfo;

/**
 * Mode fixes what the four Object fields hold, and the casts in onClick throw if they don't match.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object context;
    public final int mode;
    public final Object owner;

    public final Object item;
    public final Object holder;

    public MultiClickListener(Object obj, Object context, Object obj3, Object obj4, int type) {
        this.mode = type;
        this.owner = obj;
        this.context = context;
        this.item = obj3;
        this.holder = obj4;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((LauncherApplication) ((Application) this.context)).getClass();
                // Modes 0 and 1 differ only in the RewardAdListener mode, which decides whether
                // the reward is flagged or handled at once.
                ThemeDownloader.getInstance((ThemeDownloadActivity) this.owner).showRewardedAd((ThemeInfo) this.item, (ThemeDownloadActivity) this.owner, new RewardAdListener(0, this));
                break;
            case 1:
                ((LauncherApplication) ((Application) this.context)).getClass();
                ThemeDownloader.getInstance((ThemeDownloadActivity) this.owner).showRewardedAd((ThemeInfo) this.item, (ThemeDownloadActivity) this.owner, new RewardAdListener(1, this));
                break;
            default:
                // Selection swap: clear the old config, mark the new one, select this row, refresh
                // the previous row, then record the new position.
                effectlist.ThemeAdapterHolder themeViewHolder = (effectlist.ThemeAdapterHolder) this.owner;
                themeViewHolder.selection.selectedConfig.selected = false;
                effectconfig.WallpaperConfig themeDetailItem = (effectconfig.WallpaperConfig) this.context;
                themeViewHolder.selection.selectedConfig = themeDetailItem;
                themeDetailItem.selected = true;
                themeViewHolder.selection.configItem = (BaseConfigItem) this.item;
                effectlist.ThemeSelectionHolder themeSelectionHolder = (effectlist.ThemeSelectionHolder) this.holder;
                themeSelectionHolder.itemView.setSelected(true);
                int i = themeViewHolder.selectedPosition;
                // A negative value means no previous selection, so there is no row to refresh.
                if (i >= 0) {
                    themeViewHolder.notifyItemChanged(i);
                }
                // This may be NO_POSITION (-1) for an unbound holder, which the check above then
                // skips.
                themeViewHolder.selectedPosition = themeSelectionHolder.getBindingAdapterPosition();
                themeViewHolder.selection.onSelectionChanged();
                break;
        }
    }
}
