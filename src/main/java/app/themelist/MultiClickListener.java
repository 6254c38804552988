/*
 * Handles clicks for several screens through one class. The mode picks the behaviour and decides
 * which types the owner, context, item and holder fields are read as. Modes 0 and 1 ask the
 * ThemeDownloader for the download activity to show a rewarded ad for the theme. They pass a
 * RewardAdListener that carries the same mode and points back to this object. Any other mode moves
 * the selection in a config list adapter to the clicked row and redraws the old row.
 */
package app.themelist;

import android.app.Application;
import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;
import com.liveeffectlib.BaseConfigItem;
import com.jallevia.launcher.LauncherApplication;

import rewardads.ThemeDownloader;
import rewardads.ThemeInfo;

public final class MultiClickListener implements View.OnClickListener {
    public final Object context;
    public final int mode;
    public final Object owner;

    public final Object item;
    public final Object holder;

    public MultiClickListener(Object owner, Object context, Object item, Object holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((LauncherApplication) ((Application) this.context)).getClass();
                // RewardAdListener later reads owner and holder from this object, so for modes 0
                // and 1 those must be a ThemeDownloadActivity and a ClickListenerHolder.
                ThemeDownloader.getInstance((ThemeDownloadActivity) this.owner).showRewardedAd((ThemeInfo) this.item, (ThemeDownloadActivity) this.owner, new RewardAdListener(0, this));
                break;
            case 1:
                ((LauncherApplication) ((Application) this.context)).getClass();
                ThemeDownloader.getInstance((ThemeDownloadActivity) this.owner).showRewardedAd((ThemeInfo) this.item, (ThemeDownloadActivity) this.owner, new RewardAdListener(1, this));
                break;
            default:
                effectlist.ConfigListAdapter configAdapter = (effectlist.ConfigListAdapter) this.owner;
                // The old config is unmarked before the new one is stored, so selectedConfig must
                // already be non-null here.
                configAdapter.selection.selectedConfig.selected = false;
                effectconfig.WallpaperConfig config = (effectconfig.WallpaperConfig) this.context;
                configAdapter.selection.selectedConfig = config;
                config.selected = true;
                configAdapter.selection.configItem = (BaseConfigItem) this.item;
                effectlist.ConfigRowHolder rowHolder = (effectlist.ConfigRowHolder) this.holder;
                rowHolder.itemView.setSelected(true);
                int previousPosition = configAdapter.selectedPosition;
                // Only a non-negative previous position is redrawn, so a negative value skips that
                // refresh.
                if (previousPosition >= 0) {
                    configAdapter.notifyItemChanged(previousPosition);
                }
                // The new position is read from the holder's current binding, after the old row
                // has been queued for redraw.
                configAdapter.selectedPosition = rowHolder.getBindingAdapterPosition();
                configAdapter.selection.onSelectionChanged();
                break;
        }
    }
}
